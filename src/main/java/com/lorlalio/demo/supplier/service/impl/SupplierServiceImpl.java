/*
 * Stores supplier rows through SupplierMapper and delegates contact rows to
 * ISupplierLinkerService, converting entities to SupplierVO with BeanMapper. saveOrUpdate writes
 * the supplier first and then applies the contact grid. queryDetail and queryExportList read
 * contacts back, and deleteSupplier removes contacts before each supplier. The paging and export
 * queries flatten QueryParam filters into a plain map for custom mapper SQL.
 */
package com.lorlalio.demo.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.demo.supplier.bean.SupplierEntity;
import com.lorlalio.demo.supplier.bean.SupplierLinkerEntity;
import com.lorlalio.demo.supplier.mapper.SupplierMapper;
import com.lorlalio.demo.supplier.service.ISupplierLinkerService;
import com.lorlalio.demo.supplier.service.ISupplierService;
import com.lorlalio.demo.supplier.vo.SupplierLinkerVO;
import com.lorlalio.demo.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  服务实现类
 *
 */
@Service
public class SupplierServiceImpl extends BaseServiceImpl<SupplierMapper, SupplierEntity> implements ISupplierService {

    @Autowired
    private SupplierMapper supplierMapper;

    @Autowired
    private ISupplierLinkerService supplierLinkerService;

    @Override
    public List<SupplierVO> queryListByCategoryId(Long id) {
        QueryWrapper<SupplierEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("category_id",id);
        List<SupplierEntity> entities = supplierMapper.selectList(wrapper);
        if(entities != null){
            return BeanMapper.mapList(entities,SupplierVO.class);
        }
        return null;
    }

    @Override
    public CommonResponse<String> saveOrUpdate(SupplierVO supplierVo) {
        SupplierEntity entity = null;
        String operateType = null;
        // An id above zero means edit, and a null, zero or negative id takes the add branch. For
        // example, id 15 loads row 15, while id 0 maps the whole VO into a new entity.
        if(supplierVo.getId() != null && supplierVo.getId() > 0){
            entity = supplierMapper.selectById(supplierVo.getId());
            if(entity == null){
                // Returns before any write, so neither the supplier nor its contacts change when
                // the id matches no row.
                return CommonResponse.error("修改失败，参数错误！");
            }
            // Only code, name, description and status are copied on edit, so categoryId and
            // socialCreditCode keep their stored values.
            entity.setCode(supplierVo.getCode());
            entity.setName(supplierVo.getName());
            entity.setDescription(supplierVo.getDescription());
            entity.setStatus(supplierVo.getStatus());
            operateType = "edit";
        }else{
            entity = BeanMapper.map(supplierVo,SupplierEntity.class);
            operateType = "add";
        }
        // Must run before the contact loop, because for a new supplier MyBatis-Plus fills entity's
        // id on insert and that id stamps the supplierId of added contacts.
        super.saveOrUpdate(entity);
        List<SupplierLinkerVO> supplierLinkerVos = supplierVo.getGridheaders();
        List<SupplierLinkerEntity> saveOrUpdates = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        SupplierLinkerEntity supplierLinkerEntity = null;
        // Each grid row is routed by rowState, and gridheaders must not be null. For example, rows
        // marked add, edit and del plus one with no state give two upserts, one delete and one
        // ignored row, since calling equals on the literal treats null as no match.
        for (SupplierLinkerVO supplierLinkerVo:supplierLinkerVos) {
            if("add".equals(supplierLinkerVo.getRowState())){
                supplierLinkerEntity = BeanMapper.map(supplierLinkerVo,SupplierLinkerEntity.class);
                supplierLinkerEntity.setSupplierId(entity.getId());
                saveOrUpdates.add(supplierLinkerEntity);
            }else if("edit".equals(supplierLinkerVo.getRowState())){
                supplierLinkerEntity = BeanMapper.map(supplierLinkerVo,SupplierLinkerEntity.class);
                // Edited rows keep whatever supplierId the client sent, and it is not reset to the
                // saved supplier here.
                saveOrUpdates.add(supplierLinkerEntity);
            }else if("del".equals(supplierLinkerVo.getRowState())){
                deleteIds.add(supplierLinkerVo.getId());
            }
        }
        if(saveOrUpdates.size() > 0){
            // Passing the list size as the batch size writes all rows in a single batch.
            supplierLinkerService.saveOrUpdateBatch(saveOrUpdates,saveOrUpdates.size(),false);
        }
        if(deleteIds.size() > 0){
            supplierLinkerService.removeByIds(deleteIds,false);
        }
        // Only the response message differs between add and edit.
        if("add".equals(operateType)){
            return CommonResponse.success("保存成功");
        }else{
            return CommonResponse.success("修改成功");
        }
    }

    @Override
    public SupplierVO queryDetail(Long id) {
        SupplierEntity entity = supplierMapper.selectById(id);
        if(entity != null){
            SupplierVO supplierVo = BeanMapper.map(entity,SupplierVO.class);
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("supplierId",new Parameter("eq",supplierVo.getId()));
            // Contacts come back newest first by createTime.
            queryParam.getOrderMap().put("createTime","desc");
            List<SupplierLinkerEntity> supplierLinkers = supplierLinkerService.queryList(queryParam,false);
            // gridheaders is replaced only when contacts exist, and otherwise the VO keeps what
            // the mapping left.
            if(supplierLinkers != null && supplierLinkers.size() > 0) {
                List<SupplierLinkerVO> supplierLinkerVos = BeanMapper.mapList(supplierLinkers, SupplierLinkerVO.class);
                supplierVo.setGridheaders(supplierLinkerVos);
            }
            return supplierVo;
        }
        return null;
    }

    @Override
    public void deleteSupplier(List<Long> ids) {
        // Each supplier's contacts are deleted before its row, one id at a time, and an empty list
        // does nothing.
        for (Long id:ids) {
            // 删除联系人信息
            supplierLinkerService.deleteBySupplierId(id);
            supplierMapper.deleteById(id);
        }
    }

    @Override
    public IPage<SupplierVO> queryPageList(QueryParam queryParam) {
        // 获取查询参数
        Map<String,Parameter> paramMap = queryParam.getParams();
        // 拼接为原始类型的map
        Map<String,Object> condition = new HashMap<>();
        // Only each Parameter's value is kept and its operator is dropped, so the SQL behind
        // queryList and queryCount decides how each key is compared.
        for (Map.Entry<String,Parameter> entry:paramMap.entrySet()) {
            condition.put(entry.getKey(),entry.getValue().getValue());
        }
        // 拼接分页参数
        condition.put("pageIndex",(queryParam.getPageIndex() - 1) * queryParam.getPageSize());
        // The pageIndex entry just set holds a row offset, not the page number, so page 3 with
        // size 20 gives 40. Both paging keys are written after the filters, so a filter with
        // either name is overwritten.
        condition.put("pageSize",queryParam.getPageSize());
        // 查询列表
        List<SupplierEntity> supplierEntities = supplierMapper.queryList(condition);
        // 查询总条数
        Long count = supplierMapper.queryCount(condition);
        List<SupplierVO> supplierVos = new ArrayList<>();
        SupplierVO supplierVo = null;
        for (SupplierEntity entity:supplierEntities) {
            supplierVo = BeanMapper.map(entity,SupplierVO.class);
            supplierVos.add(supplierVo);
        }
        // The page echoes the caller's 1-based pageIndex and size, with the total taken from
        // queryCount over the same filters.
        IPage<SupplierVO> resultPage = new Page<>();
        resultPage.setCurrent(queryParam.getPageIndex());
        resultPage.setSize(queryParam.getPageSize());
        resultPage.setRecords(supplierVos);
        resultPage.setTotal(count);
        return resultPage;
    }

    @Override
    public List<SupplierVO> queryExportList(QueryParam queryParam) {
        // 获取查询参数
        Map<String,Parameter> paramMap = queryParam.getParams();
        // 拼接为原始类型的map
        Map<String,Object> condition = new HashMap<>();
        // Same flattening as queryPageList but without paging keys, so every matching supplier is
        // returned.
        for (Map.Entry<String,Parameter> entry:paramMap.entrySet()) {
            condition.put(entry.getKey(),entry.getValue().getValue());
        }
        List<SupplierEntity> supplierEntities = supplierMapper.queryExportList(condition);
        List<SupplierVO> supplierVos = new ArrayList<>();
        SupplierVO supplierVo = null;
        for (SupplierEntity entity:supplierEntities) {
            supplierVo = BeanMapper.map(entity,SupplierVO.class);
            // 查询联系人
            QueryParam linkerQueryParam = new QueryParam();
            // One contact query runs per exported supplier, with no ordering set.
            linkerQueryParam.getParams().put("supplierId",new Parameter("eq",supplierVo.getId()));
            List<SupplierLinkerEntity> linkerEntities = supplierLinkerService.queryList(linkerQueryParam,false);
            if(linkerEntities != null && linkerEntities.size() > 0){
                // Only the first contact returned is exported, and suppliers without contacts keep
                // linkMan and cellphone unset.
                SupplierLinkerEntity linkerEntity = linkerEntities.get(0);
                // 联系人
                supplierVo.setLinkMan(linkerEntity.getLinkMan());
                // 联系人电话
                supplierVo.setCellphone(linkerEntity.getCellphone());
            }
            supplierVos.add(supplierVo);
        }
        return supplierVos;
    }

    @Override
    public SupplierVO queryDetailBySocialCode(String socialCode) {
        QueryWrapper<SupplierEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("social_credit_code",socialCode);
        List<SupplierEntity> entities = supplierMapper.selectList(queryWrapper);
        // Several suppliers may share a social credit code. The first one returned is used, and no
        // match gives null.
        if(entities != null && entities.size() > 0){
            return BeanMapper.map(entities.get(0),SupplierVO.class);
        }
        return null;
    }
}
