/*
 * Spring service for supplier categories that reads and deletes rows through the injected
 * SupplierCategoryMapper using MyBatis-Plus query wrappers, converting results to
 * SupplierCategoryVO with BeanMapper. The methods share no state besides the mapper and can be
 * called in any order.
 */
package com.lorlalio.demo.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.demo.supplier.bean.SupplierCategoryEntity;
import com.lorlalio.demo.supplier.mapper.SupplierCategoryMapper;
import com.lorlalio.demo.supplier.service.ISupplierCategoryService;
import com.lorlalio.demo.supplier.vo.SupplierCategoryVO;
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
public class SupplierCategoryServiceImpl extends BaseServiceImpl<SupplierCategoryMapper, SupplierCategoryEntity> implements ISupplierCategoryService {

    @Autowired
    private SupplierCategoryMapper supplierCategoryMapper;

    @Override
    public SupplierCategoryEntity queryDetail(Long id) {
        return supplierCategoryMapper.selectById(id);
    }

    @Override
    public List<SupplierCategoryVO> queryListByPid(Long id) {
        QueryWrapper<SupplierCategoryEntity> wrapper = new QueryWrapper<>();
        // Equality on parent_id returns only direct children, not deeper descendants.
        wrapper.eq("parent_id",id);
        List<SupplierCategoryEntity> entities = supplierCategoryMapper.selectList(wrapper);
        if(entities != null){
            return BeanMapper.mapList(entities,SupplierCategoryVO.class);
        }
        return null;
    }

    @Override
    public void delete(Long id) {
        // Removes just this row, and rows whose parent_id points at it are not touched here.
        supplierCategoryMapper.deleteById(id);
    }

    @Override
    public SupplierCategoryVO queryByCode(String code) {
        QueryWrapper<SupplierCategoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("code",code);
        List<SupplierCategoryEntity> list = supplierCategoryMapper.selectList(queryWrapper);
        // Several rows may share a code and no ordering is set, so the database decides which one
        // is returned, and an empty result gives null.
        if(list != null && list.size() > 0){
            return BeanMapper.map(list.get(0),SupplierCategoryVO.class);
        }
        return null;
    }
}
