/*
 * Linker service contract that adds delete-by-owner and lookup by owner id plus linkman to the
 * inherited base service operations.
 */
package com.lorlalio.demo.syj.service;

import com.lorlalio.demo.syj.bean.SyjLinkerEntity;
import com.lorlalio.demo.syj.vo.SyjLinkerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISyjLinkerService extends IBaseService<SyjLinkerEntity> {
    void deleteBySyjId(Long syjId);

    SyjLinkerVO queryBySyjIdAndLinkman(Long syjId, String linkman);
}
