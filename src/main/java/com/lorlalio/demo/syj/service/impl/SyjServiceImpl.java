/*
 * Manages main records together with their linker child rows. saveOrUpdate writes the parent
 * first, so the record's id is available to stamp onto added linkers. queryDetail attaches linkers
 * newest first, and deleteSyj removes linkers before each parent. The paging and export methods
 * flatten QueryParam parameters into a plain map for custom mapper queries, and export also copies
 * the first linker's contact details into each row.
 */
package com.lorlalio.demo.syj.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.demo.syj.bean.SyjEntity;
import com.lorlalio.demo.syj.bean.SyjLinkerEntity;
import com.lorlalio.demo.syj.mapper.SyjMapper;
import com.lorlalio.demo.syj.service.ISyjLinkerService;
import com.lorlalio.demo.syj.service.ISyjService;
import com.lorlalio.demo.syj.vo.SyjLinkerVO;
import com.lorlalio.demo.syj.vo.SyjVO;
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

@Service
public class SyjServiceImpl extends BaseServiceImpl<SyjMapper, SyjEntity> implements ISyjService {

    @Autowired
    private SyjMapper syjMapper;
    @Autowired
    private ISyjLinkerService syjLinkerService;

    @Override
    public List<SyjVO> queryListByCategoryId(Long id) {
        QueryWrapper<SyjEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("category_id",id);
        List<SyjEntity> entities = syjMapper.selectList(wrapper);
        // Null from the mapper gives null; otherwise every matching entity is mapped to a view
        // object.
        if(entities != null){
            return BeanMapper.mapList(entities,SyjVO.class);
        }
        return null;
    }


    @Override
    public CommonResponse<String> saveOrUpdate(SyjVO syjVo) {
        SyjEntity entity = null;
        String operateType = null;
        // A positive id means edit: the stored row is loaded and only code, name, project status
        // and description are copied from the request, so other stored columns keep their values.
        // A null, zero or negative id means add, and the whole request is mapped.
        if(syjVo.getId() != null && syjVo.getId() > 0){
            entity = syjMapper.selectById(syjVo.getId());
            // An id with no stored row returns an error response before anything is written.
            if(entity == null){
                return CommonResponse.error("修改失败，参数错误！");
            }
            entity.setCode(syjVo.getCode());
            entity.setName(syjVo.getName());
            entity.setProjectStatus(syjVo.getProjectStatus());
            entity.setDescription(syjVo.getDescription());
            operateType = "edit";
        } else {
            entity = BeanMapper.map(syjVo,SyjEntity.class);
            operateType = "add";
        }
        // The parent must be saved before the loop below, because added linker rows take
        // entity.getId() as their syj_id.
        super.saveOrUpdate(entity);
        // 更新从表
        List<SyjLinkerVO> syjLinkerVos = syjVo.getGridheaders();
        List<SyjLinkerEntity> saveOrUpdates = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        // Each grid row carries a rowState. Add rows are linked to this record, edit rows are
        // mapped as sent, del rows contribute only their id, and any other state is ignored. For
        // example, rows in states add, edit, del and null give two saves and one delete.
        for(SyjLinkerVO syjLinkerVo : syjLinkerVos){
            if("add".equals(syjLinkerVo.getRowState())){
                SyjLinkerEntity syjLinkerEntity = BeanMapper.map(syjLinkerVo,SyjLinkerEntity.class);
                syjLinkerEntity.setSyjId(entity.getId());
                saveOrUpdates.add(syjLinkerEntity);
            } else if("edit".equals(syjLinkerVo.getRowState())){
                SyjLinkerEntity syjLinkerEntity = BeanMapper.map(syjLinkerVo,SyjLinkerEntity.class);
                saveOrUpdates.add(syjLinkerEntity);
            } else if("del".equals(syjLinkerVo.getRowState())){
                deleteIds.add(syjLinkerVo.getId());
            }
        }
        // Batch calls are skipped for empty lists. The batch size equals the list size, so all
        // rows go in one batch.
        if(saveOrUpdates.size() > 0){
            syjLinkerService.saveOrUpdateBatch(saveOrUpdates,saveOrUpdates.size(),false);
        }
        if(deleteIds.size() > 0){
            syjLinkerService.removeByIds(deleteIds,false);
        }
        if("add".equals(operateType)){
            return CommonResponse.success("保存成功");
        } else {
            return CommonResponse.success("修改成功");
        }
    }

    @Override
    public SyjVO queryDetail(Long id) {
        SyjEntity entity = syjMapper.selectById(id);
        if(entity != null){
            SyjVO syjVo = BeanMapper.map(entity, SyjVO.class);
            // Linkers are filtered by syjId eq the record id and sorted newest createTime first.
            // gridheaders is set only when at least one linker exists.
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("syjId",new Parameter("eq",syjVo.getId()));
            queryParam.getOrderMap().put("createTime","desc");
            List<SyjLinkerEntity> syjLinkers = syjLinkerService.queryList(queryParam,false);
            if(syjLinkers != null && syjLinkers.size() > 0){
                List<SyjLinkerVO> syjLinkerVos = BeanMapper.mapList(syjLinkers,SyjLinkerVO.class);
                syjVo.setGridheaders(syjLinkerVos);
            }
            return syjVo;
        }
        return null;
    }

    @Override
    public void deleteSyj(List<Long> ids) {
        // Linkers are deleted before their record, one id at a time; an empty list does nothing.
        for(Long id : ids){
            syjLinkerService.deleteBySyjId(id);
            syjMapper.deleteById(id);
        }
    }

    @Override
    public IPage<SyjVO> queryPageList(QueryParam queryParam) {
        Map<String, Parameter> paramMap = queryParam.getParams();
        Map<String, Object> condition = new HashMap<>();
        // Only each Parameter's value is copied under its key; the other constructor part, such as
        // eq, is not passed on, so the mapper query decides how each key is matched.
        for (Map.Entry<String, Parameter> entry : paramMap.entrySet()) {
            condition.put(entry.getKey(), entry.getValue().getValue());
        }
        // The pageIndex key holds a row offset, not a page number: page 3 of size 10 gives (3 - 1)
        // * 10 = 20, so page numbers start at 1.
        condition.put("pageIndex", (queryParam.getPageIndex() - 1) * queryParam.getPageSize());
        condition.put("pageSize", queryParam.getPageSize());
        // 获取列表数据
        List<SyjEntity> syjEntities = syjMapper.queryList(condition);
        // The total comes from a separate count query that is given the same condition map.
        Long count = syjMapper.queryCount(condition);
        // 转化
        List<SyjVO> syjVos = new ArrayList<>();
        SyjVO syjVo = null;
        for(SyjEntity entity : syjEntities){
            syjVo = BeanMapper.map(entity,SyjVO.class);
            syjVos.add(syjVo);
        }
        IPage<SyjVO> resultPage = new Page<>();
        resultPage.setCurrent(queryParam.getPageIndex());
        resultPage.setSize(queryParam.getPageSize());
        resultPage.setRecords(syjVos);
        resultPage.setTotal(count);
        return resultPage;
    }

    @Override
    public List<SyjVO> queryExportList(QueryParam queryParam) {
        // This uses the same flattening as the paged query but adds no paging keys, so the export
        // query gets only the filter values.
        Map<String, Parameter> paramMap = queryParam.getParams();
        Map<String, Object> condition = new HashMap<>();
        for (Map.Entry<String, Parameter> entry : paramMap.entrySet()) {
            condition.put(entry.getKey(), entry.getValue().getValue());
        }
        // 获取列表数据
        List<SyjEntity> syjEntities = syjMapper.queryExportList(condition);
        // 转化
        List<SyjVO> syjVos = new ArrayList<>();
        SyjVO syjVo = null;
        for(SyjEntity entity : syjEntities){
            syjVo = BeanMapper.map(entity,SyjVO.class);
            // One linker query runs per exported record with no ordering set, unlike queryDetail.
            // The first linker returned supplies linkMan and cellphone; records without linkers
            // keep whatever the mapping produced for those fields.
            QueryParam linkerQueryParam = new QueryParam();
            linkerQueryParam.getParams().put("syjId",new Parameter("eq",syjVo.getId()));
            List<SyjLinkerEntity> linkerEntities = syjLinkerService.queryList(linkerQueryParam,false);
            if(linkerEntities != null && linkerEntities.size() > 0){
                SyjLinkerEntity linkerEntity = linkerEntities.get(0);
                syjVo.setLinkMan(linkerEntity.getLinkMan());
                syjVo.setCellphone(linkerEntity.getCellphone());
            }
            syjVos.add(syjVo);
        }
        return syjVos;
    }

    @Override
    public SyjVO queryDetailBySocialCode(String socialCode) {
        QueryWrapper<SyjEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("social_credit_code",socialCode);
        List<SyjEntity> entities = syjMapper.selectList(queryWrapper);
        // Only the first record with the given social credit code is returned; none gives null.
        if(entities != null && entities.size() > 0){
            return BeanMapper.map(entities.get(0),SyjVO.class);
        }
        return null;
    }
}
