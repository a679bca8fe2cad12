/*
 * Exposes HTTP endpoints that create, edit, read, delete and list categories, storing them through
 * the category service and using the lijf service only to guard deletion. Categories form a tree:
 * each new row gets a generated id and an innerCode path built from its parent's innerCode.
 * queryList returns the current tenant's categories as flat id/title/parentId maps passed through
 * ResultAsTree. Every endpoint wraps its result in CommonResponse and returns an error message for
 * a missing row, a category that still has children, or one still referenced by lijf records.
 */
package com.lorlalio.demo.lijf.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.demo.lijf.bean.LijfCategoryEntity;
import com.lorlalio.demo.lijf.service.ILijfCategoryService;
import com.lorlalio.demo.lijf.service.ILijfService;
import com.lorlalio.demo.lijf.vo.LijfCategoryVO;
import com.lorlalio.demo.lijf.vo.LijfVO;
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

@Controller
@RequestMapping("/lijf/category/")
public class LijfCategoryController implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    @Autowired
    private ILijfCategoryService lijfCategoryService;
    
    /**
     * Used only to check whether any lijf record references a category before it is deleted.
     */
    @Autowired
    private ILijfService lijfService;
    
    /**
     * A positive id selects the update branch; a null, zero or negative id is treated as a new
     * category.
     */
    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrUpdate(@RequestBody LijfCategoryVO lijfCategoryVo){
        // 根据前端发送过来的是否有ID传递，来判断是否是修改操作
        // 如果没有传递ID，那么就是新增操作
        if(lijfCategoryVo.getId() != null && lijfCategoryVo.getId() > 0){
            LijfCategoryEntity uniqueBean = lijfCategoryService.queryDetail(lijfCategoryVo.getId());
            if(uniqueBean == null){
                return CommonResponse.error("修改失败，参数错误！");
            }
            // 将前端传递过来的数据进行赋值
            uniqueBean.setCode(lijfCategoryVo.getCode());
            uniqueBean.setName(lijfCategoryVo.getName());
            uniqueBean.setSequence(lijfCategoryVo.getSequence());
            uniqueBean.setDescription(lijfCategoryVo.getDescription());
            // Only code, name, sequence and description are copied onto the stored row, so the
            // parentId and innerCode of an existing category never change here.
            lijfCategoryService.saveOrUpdate(uniqueBean, false);
            return CommonResponse.success("修改成功");
        }else{
            // 新增
            LijfCategoryEntity lijfCategoryEntity = BeanMapper.map(lijfCategoryVo, LijfCategoryEntity.class);
            // The id is generated before saving because innerCode below is built from it.
            lijfCategoryEntity.setId(IdWorker.getId());
            // Example: parent innerCode "100|205" and new id 317 give "100|205|317"; a category
            // with a null or non-positive parentId is a root, and with id 317 it gets "317".
            if(lijfCategoryEntity.getParentId() != null && lijfCategoryEntity.getParentId() > 0){
                LijfCategoryEntity uniqueBean = lijfCategoryService.queryDetail(lijfCategoryEntity.getParentId());
                lijfCategoryEntity.setInnerCode(uniqueBean.getInnerCode()+"|"+lijfCategoryEntity.getId());
            }else{
                lijfCategoryEntity.setInnerCode(lijfCategoryEntity.getId().toString());
            }
            lijfCategoryService.saveOrUpdate(lijfCategoryEntity,false);
            return CommonResponse.success("保存成功");
        }
    }

    /**
     * Returns an error response rather than an empty body when no row has this id.
     */
    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LijfCategoryVO> queryDetail(@RequestParam Long id){
        LijfCategoryEntity entity = lijfCategoryService.queryDetail(id);
        if(entity != null){
            return CommonResponse.success(BeanMapper.map(entity,LijfCategoryVO.class));
        }else{
            return CommonResponse.error("查询失败，参数错误！");
        }
    }
    
    /**
     * Deletion is refused while the category has child categories or while any lijf record
     * references it; the row is removed only when both lists are empty.
     */
    @RequestMapping(value = "/delete",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> delete(@RequestParam Long id){
        // 是否有子节点校验
        List<LijfCategoryVO> childs = lijfCategoryService.queryListByPid(id);
        // Null and empty both count as having no children.
        if(childs != null && childs.size() > 0){
            return CommonResponse.error("该分类有子节点不允许删除");
        }
        // 检查该分类下是否有数据
        List<LijfVO> lijfList = lijfService.queryListByCategoryId(id);
        if(lijfList != null && lijfList.size() > 0){
            return CommonResponse.error("该分类下已有供方信息，不允许删除");
        }
        lijfCategoryService.delete(id);
        return CommonResponse.success("删除成功");
    }
    
    @RequestMapping(value = "/queryList",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(){
        QueryParam queryParam =  new QueryParam();
        // Restricts the list to the tenant of the current invocation and sorts by sequence
        // ascending.
        queryParam.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        queryParam.getOrderMap().put("sequence","asc");
        List<LijfCategoryEntity> dataList = lijfCategoryService.queryList(queryParam,false);
        List<Map> resultMapList = new ArrayList<>();
        Map map = null;
        // The id is written under both id and key, and name becomes title, giving each node the
        // fields the returned tree carries.
        for (LijfCategoryEntity entity:dataList){
            map = new HashMap();
            map.put("id",entity.getId());
            map.put("key",entity.getId());
            map.put("title",entity.getName());
            map.put("parentId",entity.getParentId());
            resultMapList.add(map);
        }
        // The flat maps, each carrying parentId, are handed to ResultAsTree.createTreeData, and
        // its result is returned under the data key.
        List<Map<String,Object>> result  = ResultAsTree.createTreeData(resultMapList);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data",result);
        return CommonResponse.success(jsonObject);
    }
}
