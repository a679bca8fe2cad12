/*
 * Linker service contract that adds bulk deletion by lijf id and a lookup by lijf id and contact
 * name to the generic IBaseService operations.
 */
package com.lorlalio.demo.lijf.service;

import com.lorlalio.demo.lijf.bean.LijfLinkerEntity;
import com.lorlalio.demo.lijf.vo.LijfLinkerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *  服务类
 *
 */
public interface ILijfLinkerService extends IBaseService<LijfLinkerEntity> {

    void deleteByLijfId(Long lijfId);

    LijfLinkerVO queryByLijfIdAndLinkman(Long lijfId, String linkman);
}
