/*
 * Manages lijf records and their child linker rows, which point at a lijf through projectId.
 * saveOrUpdate writes the lijf row first and then applies the grid's linker changes according to
 * each row's state. queryDetail and queryExportList read linkers back by projectId, and deleteLijf
 * removes the linkers before each lijf row. queryPageList and queryExportList flatten a QueryParam
 * into a raw condition map for the custom LijfMapper queries.
 */
package com.lorlalio.demo.lijf.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.demo.lijf.bean.LijfEntity;
import com.lorlalio.demo.lijf.bean.LijfLinkerEntity;
import com.lorlalio.demo.lijf.mapper.LijfMapper;
import com.lorlalio.demo.lijf.service.ILijfLinkerService;
import com.lorlalio.demo.lijf.service.ILijfService;
import com.lorlalio.demo.lijf.vo.LijfLinkerVO;
import com.lorlalio.demo.lijf.vo.LijfVO;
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
public class LijfServiceImpl extends BaseServiceImpl<LijfMapper, LijfEntity> implements ILijfService {

    @Autowired
    private LijfMapper lijfMapper;
    
    @Autowired
    private ILijfLinkerService lijfLinkerService;

    /**
     * Used by the category controller to refuse deleting a category that still holds lijf records;
     * the result is null only if selectList returns null.
     */
    @Override
    public List<LijfVO> queryListByCategoryId(Long id) {
        QueryWrapper<LijfEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("category_id",id);
        List<LijfEntity> entities = lijfMapper.selectList(wrapper);
        if(entities != null){
            return BeanMapper.mapList(entities,LijfVO.class);
        }
        return null;
    }

    @Override
    public CommonResponse<String> saveOrUpdate(LijfVO lijfVo) {
        LijfEntity entity = null;
        String operateType = null;
        // A positive id means update: only code, name, description and status are copied onto the
        // stored row, and operateType only picks the success message.
        if(lijfVo.getId() != null && lijfVo.getId() > 0){
            entity = lijfMapper.selectById(lijfVo.getId());
            if(entity == null){
                return CommonResponse.error("修改失败，参数错误！");
            }
            entity.setCode(lijfVo.getCode());
            entity.setName(lijfVo.getName());
            entity.setDescription(lijfVo.getDescription());
            entity.setStatus(lijfVo.getStatus());
            operateType = "edit";
        }else{
            entity = BeanMapper.map(lijfVo,LijfEntity.class);
            operateType = "add";
        }
        // The lijf row is saved before its linkers because new linker rows copy entity.getId() as
        // their projectId.
        super.saveOrUpdate(entity);
        List<LijfLinkerVO> lijfLinkerVos = lijfVo.getGridheaders();
        List<LijfLinkerEntity> saveOrUpdates = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        LijfLinkerEntity lijfLinkerEntity = null;
        // Rows are sorted by rowState: "add" rows get this lijf's id as projectId, "edit" rows are
        // saved as mapped, "del" rows contribute only their id, and any other state is ignored.
        // Example: states add, edit, del and null give two saves and one delete.
        for (LijfLinkerVO lijfLinkerVo:lijfLinkerVos) {
            if("add".equals(lijfLinkerVo.getRowState())){
                lijfLinkerEntity = BeanMapper.map(lijfLinkerVo,LijfLinkerEntity.class);
                lijfLinkerEntity.setProjectId(entity.getId());
                saveOrUpdates.add(lijfLinkerEntity);
            }else if("edit".equals(lijfLinkerVo.getRowState())){
                lijfLinkerEntity = BeanMapper.map(lijfLinkerVo,LijfLinkerEntity.class);
                saveOrUpdates.add(lijfLinkerEntity);
            }else if("del".equals(lijfLinkerVo.getRowState())){
                deleteIds.add(lijfLinkerVo.getId());
            }
        }
        if(saveOrUpdates.size() > 0){
            // Passing the list size as the batch size writes all the saves in a single batch.
            lijfLinkerService.saveOrUpdateBatch(saveOrUpdates,saveOrUpdates.size(),false);
        }
        if(deleteIds.size() > 0){
            lijfLinkerService.removeByIds(deleteIds,false);
        }
        if("add".equals(operateType)){
            return CommonResponse.success("保存成功");
        }else{
            return CommonResponse.success("修改成功");
        }
    }

    @Override
    public LijfVO queryDetail(Long id) {
        LijfEntity entity = lijfMapper.selectById(id);
        if(entity != null){
            LijfVO lijfVo = BeanMapper.map(entity,LijfVO.class);
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("projectId",new Parameter("eq",lijfVo.getId()));
            // Linkers come back newest first; gridheaders stays unset when the lijf has none.
            queryParam.getOrderMap().put("createTime","desc");
            List<LijfLinkerEntity> lijfLinkers = lijfLinkerService.queryList(queryParam,false);
            if(lijfLinkers != null && lijfLinkers.size() > 0) {
                List<LijfLinkerVO> lijfLinkerVos = BeanMapper.mapList(lijfLinkers, LijfLinkerVO.class);
                lijfVo.setGridheaders(lijfLinkerVos);
            }
            return lijfVo;
        }
        return null;
    }

    @Override
    public void deleteLijf(List<Long> ids) {
        // For each id the linkers are deleted before the lijf row, so no linker is left pointing
        // at a removed record.
        for (Long id:ids) {
            // 删除联系人信息
            lijfLinkerService.deleteByLijfId(id);
            lijfMapper.deleteById(id);
        }
    }

    @Override
    public IPage<LijfVO> queryPageList(QueryParam queryParam) {
        // 获取查询参数
        Map<String,Parameter> paramMap = queryParam.getParams();
        // 拼接为原始类型的map
        Map<String,Object> condition = new HashMap<>();
        // Only each Parameter's value is kept and its operator, such as "eq", is dropped, so the
        // mapper query alone decides how each key is compared.
        for (Map.Entry<String,Parameter> entry:paramMap.entrySet()) {
            condition.put(entry.getKey(),entry.getValue().getValue());
        }
        // 拼接分页参数
        condition.put("pageIndex",(queryParam.getPageIndex() - 1) * queryParam.getPageSize());
        // The pageIndex key holds a row offset rather than a page number: page 3 with pageSize 10
        // gives (3-1)*10 = 20. queryCount receives this same map, paging keys included.
        condition.put("pageSize",queryParam.getPageSize());
        // 查询列表
        List<LijfEntity> lijfEntities = lijfMapper.queryList(condition);
        // 查询总条数
        Long count = lijfMapper.queryCount(condition);
        List<LijfVO> lijfVos = new ArrayList<>();
        LijfVO lijfVo = null;
        for (LijfEntity entity:lijfEntities) {
            lijfVo = BeanMapper.map(entity,LijfVO.class);
            lijfVos.add(lijfVo);
        }
        IPage<LijfVO> resultPage = new Page<>();
        // The returned page carries the page number from the request, not the offset stored in the
        // condition map.
        resultPage.setCurrent(queryParam.getPageIndex());
        resultPage.setSize(queryParam.getPageSize());
        resultPage.setRecords(lijfVos);
        resultPage.setTotal(count);
        return resultPage;
    }

    @Override
    public List<LijfVO> queryExportList(QueryParam queryParam) {
        // 获取查询参数
        Map<String,Parameter> paramMap = queryParam.getParams();
        // 拼接为原始类型的map
        Map<String,Object> condition = new HashMap<>();
        for (Map.Entry<String,Parameter> entry:paramMap.entrySet()) {
            condition.put(entry.getKey(),entry.getValue().getValue());
        }
        // No paging keys are added, so the export query receives only the filter values.
        List<LijfEntity> lijfEntities = lijfMapper.queryExportList(condition);
        List<LijfVO> lijfVos = new ArrayList<>();
        LijfVO lijfVo = null;
        for (LijfEntity entity:lijfEntities) {
            lijfVo = BeanMapper.map(entity,LijfVO.class);
            // 查询联系人
            QueryParam linkerQueryParam = new QueryParam();
            // One linker query runs for each exported record, with no ordering set, and the first
            // linker found supplies linkman and cellphone; records without linkers keep both
            // unset.
            linkerQueryParam.getParams().put("projectId",new Parameter("eq",lijfVo.getId()));
            List<LijfLinkerEntity> linkerEntities = lijfLinkerService.queryList(linkerQueryParam,false);
            if(linkerEntities != null && linkerEntities.size() > 0){
                LijfLinkerEntity linkerEntity = linkerEntities.get(0);
                // 联系人
                lijfVo.setLinkman(linkerEntity.getLinkman());
                // 联系人电话
                lijfVo.setCellphone(linkerEntity.getCellphone());
            }
            lijfVos.add(lijfVo);
        }
        return lijfVos;
    }

    @Override
    public LijfVO queryDetailBySocialCode(String socialCode) {
        // Matches on the social_credit_code column; only the first match is returned, or null when
        // none matches.
        QueryWrapper<LijfEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("social_credit_code",socialCode);
        List<LijfEntity> entities = lijfMapper.selectList(queryWrapper);
        if(entities != null && entities.size() > 0){
            return BeanMapper.map(entities.get(0),LijfVO.class);
        }
        return null;
    }
}
