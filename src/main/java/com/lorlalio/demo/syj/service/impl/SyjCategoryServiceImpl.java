/*
 * Implements category lookups by building MyBatis-Plus query wrappers on raw column names and
 * mapping the resulting entities to view objects through BeanMapper. Every method delegates
 * straight to the injected mapper, which is the same mapper type that the base class is
 * parameterised with. Single-result lookups return null when nothing matches.
 */
package com.lorlalio.demo.syj.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.demo.syj.bean.SyjCategoryEntity;
import com.lorlalio.demo.syj.mapper.SyjCategoryMapper;
import com.lorlalio.demo.syj.service.ISyjCategoryService;
import com.lorlalio.demo.syj.vo.SyjCategoryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SyjCategoryServiceImpl extends BaseServiceImpl<SyjCategoryMapper, SyjCategoryEntity> implements ISyjCategoryService {

    @Autowired
    private SyjCategoryMapper syjCategoryMapper;

    @Override
    public SyjCategoryEntity queryDetail(Long id) {
        return syjCategoryMapper.selectById(id);
    }

    @Override
    public List<SyjCategoryVO> queryListByPid(Long id) {
        QueryWrapper<SyjCategoryEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("parent_id",id);
        List<SyjCategoryEntity> entities = syjCategoryMapper.selectList(wrapper);
        // A null list from the mapper yields null rather than an empty list, so callers may
        // receive either.
        if(entities != null){
            return BeanMapper.mapList(entities,SyjCategoryVO.class);
        }
        return null;
    }

    @Override
    public void delete(Long id) {
        syjCategoryMapper.deleteById(id);
    }

    @Override
    public SyjCategoryVO queryByCode(String code) {
        QueryWrapper<SyjCategoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("code",code);
        List<SyjCategoryEntity> list = syjCategoryMapper.selectList(queryWrapper);
        // When several categories share a code, only the first returned row is mapped; no match
        // gives null.
        if(list != null && list.size() > 0){
            return BeanMapper.map(list.get(0),SyjCategoryVO.class);
        }
        return null;
    }
}
