/*
 * Implements linker-row operations, where each linker belongs to a lijf record through its
 * project_id column; both methods build MyBatis-Plus wrappers on that column.
 */
package com.lorlalio.demo.lijf.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.demo.lijf.bean.LijfLinkerEntity;
import com.lorlalio.demo.lijf.mapper.LijfLinkerMapper;
import com.lorlalio.demo.lijf.service.ILijfLinkerService;
import com.lorlalio.demo.lijf.vo.LijfLinkerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service
public class LijfLinkerServiceImpl extends BaseServiceImpl<LijfLinkerMapper, LijfLinkerEntity> implements ILijfLinkerService {

    @Autowired
    private LijfLinkerMapper lijfLinkerMapper;
    
    
    
    /**
     * Removes every linker whose project_id equals lijfId; LijfServiceImpl.deleteLijf calls this
     * before it deletes the lijf row itself.
     */
    @Override
    public void deleteByLijfId(Long lijfId) {
        QueryWrapper<LijfLinkerEntity> deleteWrapper = new QueryWrapper<LijfLinkerEntity>();
        deleteWrapper.eq("project_id",lijfId);
        lijfLinkerMapper.delete(deleteWrapper);
    }

    /**
     * Both conditions must match; if several rows match, only the first is returned, and null is
     * returned when none matches.
     */
    @Override
    public LijfLinkerVO queryByLijfIdAndLinkman(Long lijfId, String linkman) {
        QueryWrapper<LijfLinkerEntity> queryWrapper = new QueryWrapper<LijfLinkerEntity>();
        queryWrapper.eq("project_id",lijfId);
        queryWrapper.eq("link_man",linkman);
        List<LijfLinkerEntity> entities = lijfLinkerMapper.selectList(queryWrapper);
        if(entities != null && entities.size() > 0){
            return BeanMapper.map(entities.get(0),LijfLinkerVO.class);
        }
        return null;
    }
}
