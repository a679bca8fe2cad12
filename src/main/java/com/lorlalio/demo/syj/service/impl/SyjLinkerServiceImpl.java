/*
 * Manages linker rows keyed by their owning record's syj_id column: it deletes them as a group and
 * finds one by owner plus linkman, mapping the result to a view object.
 */
package com.lorlalio.demo.syj.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.demo.syj.bean.SyjLinkerEntity;
import com.lorlalio.demo.syj.mapper.SyjLinkerMapper;
import com.lorlalio.demo.syj.service.ISyjLinkerService;
import com.lorlalio.demo.syj.vo.SyjLinkerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SyjLinkerServiceImpl extends BaseServiceImpl<SyjLinkerMapper, SyjLinkerEntity> implements ISyjLinkerService {

    @Autowired
    private SyjLinkerMapper syjLinkerMapper;

    @Override
    public void deleteBySyjId(Long syjId) {
        // Removes every linker whose syj_id equals the argument in one mapper call. SyjServiceImpl
        // calls this before it deletes the record itself.
        QueryWrapper<SyjLinkerEntity> deleteWrapper = new QueryWrapper<>();
        deleteWrapper.eq("syj_id",syjId);
        syjLinkerMapper.delete(deleteWrapper);
    }

    @Override
    public SyjLinkerVO queryBySyjIdAndLinkman(Long syjId, String linkman) {
        QueryWrapper<SyjLinkerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("syj_id",syjId);
        queryWrapper.eq("link_man",linkman);
        List<SyjLinkerEntity> entities = syjLinkerMapper.selectList(queryWrapper);
        // Both conditions are ANDed. If several rows match, the first returned is mapped; no match
        // yields null.
        if(entities != null && entities.size() > 0){
            return BeanMapper.map(entities.get(0),SyjLinkerVO.class);
        }
        return null;
    }
}
