/*
 * Tests the supplier service layer directly and mirrors the lijf and syj service tests: saving
 * with contact rows, detail, delete, paged and export queries, and category lookups. add saves a
 * record in this test's category under a random social credit code and reloads it by that code, so
 * callers get the stored id. Rows built by row get the phone '<name>-phone', which later checks
 * compare against. The category test here also reads a category's detail and deletes it.
 */
package com.lorlalio.demo.supplier;

import static org.assertj.core.api.Assertions.assertThat;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.demo.supplier.bean.SupplierCategoryEntity;
import com.lorlalio.demo.supplier.service.ISupplierCategoryService;
import com.lorlalio.demo.supplier.service.ISupplierLinkerService;
import com.lorlalio.demo.supplier.service.ISupplierService;
import com.lorlalio.demo.supplier.vo.SupplierLinkerVO;
import com.lorlalio.demo.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class SupplierServiceTest {

    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private ISupplierLinkerService supplierLinkerService;
    @Autowired
    private ISupplierCategoryService supplierCategoryService;

    /**
     * A fresh nanoTime per test instance, and JUnit creates one instance per test method. Records
     * from other methods or earlier runs therefore fall outside this category filter.
     */
    private final long categoryId = System.nanoTime();

    /**
     * Builds an unsaved contact row. The phone is derived from the name, so 'x' gets 'x-phone',
     * which the delete test checks later.
     */
    private SupplierLinkerVO row(String rowState, String linkMan) {
        SupplierLinkerVO row = new SupplierLinkerVO();
        row.setRowState(rowState);
        row.setLinkMan(linkMan);
        row.setCellphone(linkMan + "-phone");
        return row;
    }

    /**
     * Saves a new supplier and requires the answer '保存成功'. It then reloads the supplier by its
     * random UUID social credit code to obtain the stored id. A new supplier VO with its id set is
     * what later edits and deletes need.
     */
    private SupplierVO add(String name, SupplierLinkerVO... rows) {
        SupplierVO supplierVo = new SupplierVO();
        supplierVo.setCategoryId(categoryId);
        supplierVo.setName(name);
        supplierVo.setSocialCreditCode(UUID.randomUUID().toString());
        supplierVo.setGridheaders(List.of(rows));
        assertThat(supplierService.saveOrUpdate(supplierVo).getData()).isEqualTo("保存成功");
        return supplierService.queryDetailBySocialCode(supplierVo.getSocialCreditCode());
    }

    /**
     * Editing a saved supplier answers '修改成功'. Contacts read back newest first, so after adding b
     * to a the order is b, a.
     */
    @Test
    void saveAppliesRowStatesAndDetailListsNewestFirst() {
        SupplierVO supplierVo = add("record", row("add", "a"));
        supplierVo.setName("edited");
        supplierVo.setGridheaders(List.of(row("add", "b")));
        assertThat(supplierService.saveOrUpdate(supplierVo).getData()).isEqualTo("修改成功");
        List<SupplierLinkerVO> rows = supplierService.queryDetail(supplierVo.getId()).getGridheaders();
        assertThat(rows).extracting(SupplierLinkerVO::getLinkMan).containsExactly("b", "a");

        // rows[0] is b and is marked for deletion. rows[1] is a and is edited with a new phone. c
        // is added, and a row with an empty state is sent that must not be stored. The expected
        // result is c, a.
        rows.get(0).setRowState("del");
        rows.get(1).setRowState("edit");
        rows.get(1).setCellphone("new-phone");
        supplierVo.setGridheaders(List.of(rows.get(0), rows.get(1), row("add", "c"), row("", "ignored")));
        supplierService.saveOrUpdate(supplierVo);
        SupplierVO detail = supplierService.queryDetail(supplierVo.getId());
        assertThat(detail.getName()).isEqualTo("edited");
        assertThat(detail.getGridheaders()).extracting(SupplierLinkerVO::getLinkMan).containsExactly("c", "a");
        assertThat(detail.getGridheaders().get(1).getCellphone()).isEqualTo("new-phone");
        // -1 matches no supplier, so the detail query returns null.
        assertThat(supplierService.queryDetail(-1L)).isNull();
    }

    /**
     * Two suppliers each have a contact named x. Deleting the first by id list must leave the
     * second supplier's x row and its phone intact. Only the second supplier then remains in the
     * category.
     */
    @Test
    void deleteLeavesOtherRecordsLinkers() {
        SupplierVO first = add("first", row("add", "x"));
        SupplierVO second = add("second", row("add", "x"));
        supplierService.deleteSupplier(List.of(first.getId()));
        assertThat(supplierService.queryDetail(first.getId())).isNull();
        assertThat(supplierLinkerService.queryBySupplierIdAndLinkman(first.getId(), "x")).isNull();
        assertThat(supplierLinkerService.queryBySupplierIdAndLinkman(second.getId(), "x").getCellphone()).isEqualTo("x-phone");
        assertThat(supplierService.queryListByCategoryId(categoryId)).extracting(SupplierVO::getName).containsExactly("second");
    }

    /**
     * Three of four suppliers match 'page'. Page index 2 at size 2 skips the two newest matches,
     * leaving only page-1, while the total still counts all 3. The export ignores paging and
     * returns page-3, page-2, page-1. page-1's single contact fills its linkMan and cellphone.
     */
    @Test
    void pageAndExportFilterAndCarryFirstLinker() {
        add("page-1", row("add", "p1"));
        add("page-2");
        add("page-3");
        add("skip");
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("categoryId", new Parameter("eq", categoryId));
        queryParam.getParams().put("name", new Parameter("like", "page"));
        queryParam.setPageIndex(2);
        queryParam.setPageSize(2);
        IPage<SupplierVO> page = supplierService.queryPageList(queryParam);
        assertThat(page.getRecords()).extracting(SupplierVO::getName).containsExactly("page-1");
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(page.getCurrent()).isEqualTo(2);

        List<SupplierVO> export = supplierService.queryExportList(queryParam);
        assertThat(export).extracting(SupplierVO::getName).containsExactly("page-3", "page-2", "page-1");
        assertThat(export.get(2).getLinkMan()).isEqualTo("p1");
        assertThat(export.get(2).getCellphone()).isEqualTo("p1-phone");
        assertThat(supplierService.queryDetailBySocialCode("none")).isNull();
    }

    /**
     * One root with two children and two grandchildren. queryListByPid counts direct children
     * only, giving 2. queryByCode finds the root by its random code and gives null for an unknown
     * code. Each save is expected to write the generated id back into the entity, since later
     * parents read it.
     */
    @Test
    void categoryLookups() {
        String code = UUID.randomUUID().toString();
        SupplierCategoryEntity root = new SupplierCategoryEntity();
        root.setCode(code);
        supplierCategoryService.saveOrUpdate(root, false);
        for (int i = 0; i < 2; i++) {
            SupplierCategoryEntity child = new SupplierCategoryEntity();
            child.setParentId(root.getId());
            supplierCategoryService.saveOrUpdate(child, false);
            SupplierCategoryEntity grandchild = new SupplierCategoryEntity();
            grandchild.setParentId(child.getId());
            supplierCategoryService.saveOrUpdate(grandchild, false);
        }
        assertThat(supplierCategoryService.queryListByPid(root.getId())).hasSize(2);
        assertThat(supplierCategoryService.queryByCode(code).getId()).isEqualTo(root.getId());
        assertThat(supplierCategoryService.queryByCode("none")).isNull();
        // Delete is called on the root even though it still has two children at this point.
        // Afterwards a detail query for the root is expected to return null.
        assertThat(supplierCategoryService.queryDetail(root.getId()).getCode()).isEqualTo(code);
        supplierCategoryService.delete(root.getId());
        assertThat(supplierCategoryService.queryDetail(root.getId())).isNull();
    }
}
