/*
 * Serves the Syj category tree over HTTP under /syj/category/. It can create or edit a category,
 * read one, delete one that has no children and no records, and list the current tenant's
 * categories as a tree. A new category gets its id from IdWorker and an innerCode built from its
 * parent's innerCode, so the path is fixed when the category is created. Deletion asks
 * ISyjCategoryService for child categories and ISyjService for Syj records before removing
 * anything. Each handler wraps its result or its error text in a CommonResponse.
 */
package com.lorlalio.demo.syj.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.demo.syj.bean.SyjCategoryEntity;
import com.lorlalio.demo.syj.service.ISyjCategoryService;
import com.lorlalio.demo.syj.service.ISyjService;
import com.lorlalio.demo.syj.vo.SyjCategoryVO;
import com.lorlalio.demo.syj.vo.SyjVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ResultAsTree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description Syj分类Controller
 */
@Controller
@RequestMapping("/syj/category/")
public class SyjCategoryController implements Serializable {

	private static final long serialVersionUID = 1L;
	@Autowired
    private ISyjCategoryService syjCategoryService;
    /**
     * Used only by delete, to refuse removing a category that still holds Syj records.
     */
    @Autowired
    private ISyjService syjService;


    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody SyjCategoryVO syjCategoryVo) {
        SyjCategoryEntity syjCategoryEntity;
        // A positive id means edit; a null, zero or negative id falls through to create.
        if (syjCategoryVo.getId() != null && syjCategoryVo.getId() > 0L) {
            SyjCategoryEntity uniqueBean = syjCategoryService.queryDetail(syjCategoryVo.getId());
            if (uniqueBean == null) {
                return CommonResponse.error("修改失败，参数错误！");
            }
            // Only code, name, sequence and description are copied onto the stored row; parentId
            // and innerCode keep their stored values, so an edit never moves a category to another
            // parent.
            uniqueBean.setCode(syjCategoryVo.getCode());
            uniqueBean.setName(syjCategoryVo.getName());
            uniqueBean.setSequence(syjCategoryVo.getSequence());
            uniqueBean.setDescription(syjCategoryVo.getDescription());
            syjCategoryService.saveOrUpdate(uniqueBean, false);
            return CommonResponse.success("修改成功");
        } else {
            syjCategoryEntity = BeanMapper.map(syjCategoryVo, SyjCategoryEntity.class);
            // The id must be set before the innerCode branch below, because innerCode embeds it.
            syjCategoryEntity.setId(IdWorker.getId());
            // Example: a parent whose innerCode is 100 and a new id of 205 give 100|205; with no
            // positive parentId the category is a root and its innerCode is just 205.
            if(syjCategoryEntity.getParentId() != null && syjCategoryEntity.getParentId() > 0L){
                SyjCategoryEntity uniqueBean = syjCategoryService.queryDetail(syjCategoryEntity.getParentId());
                syjCategoryEntity.setInnerCode(uniqueBean.getInnerCode()+"|"+syjCategoryEntity.getId());
            }else{
                syjCategoryEntity.setInnerCode(syjCategoryEntity.getId().toString());
            }
            syjCategoryService.saveOrUpdate(syjCategoryEntity, false);
            return CommonResponse.success("保存成功");
        }
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SyjCategoryVO> queryDetail(@RequestParam Long id) {
        SyjCategoryEntity entity = syjCategoryService.queryDetail(id);
        if (entity != null) {
            return CommonResponse.success(BeanMapper.map(entity, SyjCategoryVO.class));
        } else {
            return CommonResponse.error("查询失败，参数错误！");
        }
    }

    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> delete(@RequestParam Long id) {
        List<SyjCategoryVO> children = syjCategoryService.queryListByPid(id);
        // A null list and an empty list both count as no children; any child blocks the delete, so
        // a tree can only be removed leaf first.
        if(children !=null && children.size()>0){
            return CommonResponse.error("该分类有子节点不允许删除");
        }
        // This runs only after the child test, so a category with both children and records gets
        // the child message.
        List<SyjVO> syjList = syjService.queryListByCategoryId(id);
        if(syjList !=null && syjList.size()>0){
            return CommonResponse.error("该分类下已有供方信息，不允许删除");
        }
        syjCategoryService.delete(id);
        return CommonResponse.success("删除成功");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryList() {

        QueryParam queryParam = new QueryParam();
        // Limits the list to the caller's tenant and sorts by sequence ascending, so rows reach
        // the tree builder in sequence order.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("sequence", "asc");
        List<SyjCategoryEntity> dataList = syjCategoryService.queryList(queryParam, false);

        List<Map> resultMapList = new ArrayList<>();
        Map map = null;
        for (SyjCategoryEntity entity : dataList) {
            // Each row becomes a map with the id under both id and key, the name under title, and
            // parentId, which are the fields passed to the tree builder.
            map = new HashMap<String, Object>();
            map.put("id", entity.getId());
            map.put("key", entity.getId());
            map.put("title", entity.getName());
            map.put("parentId", entity.getParentId());
            resultMapList.add(map);
        }
        // The tree from ResultAsTree.createTreeData is returned under the key data in the response
        // body.
        List<Map<String, Object>> result = ResultAsTree.createTreeData(resultMapList);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", result);

        return CommonResponse.success(jsonObject);
    }
}
