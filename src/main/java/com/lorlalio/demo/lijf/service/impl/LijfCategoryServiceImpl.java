/*
 * Implements category lookups with MyBatis-Plus query wrappers over LijfCategoryMapper, converting
 * entities to VOs with BeanMapper for the list and code lookups.
 */
package com.lorlalio.demo.lijf.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.demo.lijf.bean.LijfCategoryEntity;
import com.lorlalio.demo.lijf.mapper.LijfCategoryMapper;
import com.lorlalio.demo.lijf.service.ILijfCategoryService;
import com.lorlalio.demo.lijf.vo.LijfCategoryVO;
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
public class LijfCategoryServiceImpl extends BaseServiceImpl<LijfCategoryMapper, LijfCategoryEntity> implements ILijfCategoryService {

    @Autowired
    private LijfCategoryMapper lijfCategoryMapper;

    /**
     * Returns the raw entity rather than a VO, so the controller can modify it and save it
     * directly.
     */
    @Override
    public LijfCategoryEntity queryDetail(Long id) {
        return lijfCategoryMapper.selectById(id);
    }

    /**
     * Matches rows whose parent_id column equals id; the result is null only if selectList returns
     * null.
     */
    @Override
    public List<LijfCategoryVO> queryListByPid(Long id) {
        QueryWrapper<LijfCategoryEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("parent_id",id);
        List<LijfCategoryEntity> entities = lijfCategoryMapper.selectList(wrapper);
        if(entities != null){
            return BeanMapper.mapList(entities,LijfCategoryVO.class);
        }
        return null;
    }

    @Override
    public void delete(Long id) {
        lijfCategoryMapper.deleteById(id);
    }

    /**
     * When several categories share a code, only the first row returned is mapped; null means no
     * match.
     */
    @Override
    public LijfCategoryVO queryByCode(String code) {
        QueryWrapper<LijfCategoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("code",code);
        List<LijfCategoryEntity> list = lijfCategoryMapper.selectList(queryWrapper);
        if(list != null && list.size() > 0){
            return BeanMapper.map(list.get(0),LijfCategoryVO.class);
        }
        return null;
    }
}
