/*
 * Spring service for supplier contact rows, used by SupplierServiceImpl alongside the batch save,
 * delete and list calls it makes on the same service. Both methods here filter by supplier_id
 * through a MyBatis-Plus wrapper on the injected mapper.
 */
package com.lorlalio.demo.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.demo.supplier.bean.SupplierLinkerEntity;
import com.lorlalio.demo.supplier.mapper.SupplierLinkerMapper;
import com.lorlalio.demo.supplier.service.ISupplierLinkerService;
import com.lorlalio.demo.supplier.vo.SupplierLinkerVO;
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
public class SupplierLinkerServiceImpl extends BaseServiceImpl<SupplierLinkerMapper, SupplierLinkerEntity> implements ISupplierLinkerService {

    @Autowired
    private SupplierLinkerMapper supplierLinkerMapper;

    @Override
    public void deleteBySupplierId(Long supplierId) {
        QueryWrapper<SupplierLinkerEntity> deleteWrapper = new QueryWrapper<SupplierLinkerEntity>();
        deleteWrapper.eq("supplier_id",supplierId);
        // Deletes every contact of the supplier in one statement, and
        // SupplierServiceImpl.deleteSupplier calls this before removing the supplier row itself.
        supplierLinkerMapper.delete(deleteWrapper);
    }

    @Override
    public SupplierLinkerVO queryBySupplierIdAndLinkman(Long supplierId, String linkMan) {
        QueryWrapper<SupplierLinkerEntity> queryWrapper = new QueryWrapper<SupplierLinkerEntity>();
        queryWrapper.eq("supplier_id",supplierId);
        queryWrapper.eq("link_man",linkMan);
        List<SupplierLinkerEntity> entities = supplierLinkerMapper.selectList(queryWrapper);
        // Both supplierId and linkMan must match. With several matches the first returned row
        // wins, and no match gives null.
        if(entities != null && entities.size() > 0){
            return BeanMapper.map(entities.get(0),SupplierLinkerVO.class);
        }
        return null;
    }
}
