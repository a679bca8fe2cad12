/*
 * Tests the lijf service layer directly: saving a record with contact rows, reading and deleting
 * it, paged and export queries, and category lookups. Records are built through add, which saves
 * and then reloads by social credit code, so later steps hold the stored id. Rows come from row,
 * whose phone is the contact name plus '-phone'. All records of one test share the category id,
 * which keeps category and page filters limited to that test's records.
 */
package com.lorlalio.demo.lijf;

import static org.assertj.core.api.Assertions.assertThat;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.demo.lijf.bean.LijfCategoryEntity;
import com.lorlalio.demo.lijf.service.ILijfCategoryService;
import com.lorlalio.demo.lijf.service.ILijfLinkerService;
import com.lorlalio.demo.lijf.service.ILijfService;
import com.lorlalio.demo.lijf.vo.LijfLinkerVO;
import com.lorlalio.demo.lijf.vo.LijfVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class LijfServiceTest {

    @Autowired
    private ILijfService lijfService;
    @Autowired
    private ILijfLinkerService lijfLinkerService;
    @Autowired
    private ILijfCategoryService lijfCategoryService;

    /**
     * JUnit makes a new test instance for each test method, so each method gets its own nanoTime
     * value as a category id. queryListByCategoryId and the page filter then see only that
     * method's records.
     */
    private final long categoryId = System.nanoTime();

    private LijfLinkerVO row(String rowState, String linkman) {
        LijfLinkerVO row = new LijfLinkerVO();
        row.setRowState(rowState);
        row.setLinkman(linkman);
        row.setCellphone(linkman + "-phone");
        return row;
    }

    /**
     * Each record gets a random UUID as social credit code. The reload by that code therefore
     * finds exactly this record, and the returned VO carries its id. The first save must answer
     * '保存成功'.
     */
    private LijfVO add(String name, LijfLinkerVO... rows) {
        LijfVO lijfVo = new LijfVO();
        lijfVo.setCategoryId(categoryId);
        lijfVo.setName(name);
        lijfVo.setSocialCreditCode(UUID.randomUUID().toString());
        lijfVo.setGridheaders(List.of(rows));
        assertThat(lijfService.saveOrUpdate(lijfVo).getData()).isEqualTo("保存成功");
        return lijfService.queryDetailBySocialCode(lijfVo.getSocialCreditCode());
    }

    /**
     * The first edit adds contact b beside a, and the detail lists the newest row first: b, a. The
     * second edit deletes b, edits a's phone, adds c and sends a row with an empty state. The
     * expected contacts are then c, a, with a's phone changed and the empty-state row not stored.
     */
    @Test
    void saveAppliesRowStatesAndDetailListsNewestFirst() {
        LijfVO lijfVo = add("record", row("add", "a"));
        lijfVo.setName("edited");
        lijfVo.setGridheaders(List.of(row("add", "b")));
        assertThat(lijfService.saveOrUpdate(lijfVo).getData()).isEqualTo("修改成功");
        List<LijfLinkerVO> rows = lijfService.queryDetail(lijfVo.getId()).getGridheaders();
        assertThat(rows).extracting(LijfLinkerVO::getLinkman).containsExactly("b", "a");

        rows.get(0).setRowState("del");
        rows.get(1).setRowState("edit");
        rows.get(1).setCellphone("new-phone");
        lijfVo.setGridheaders(List.of(rows.get(0), rows.get(1), row("add", "c"), row("", "ignored")));
        lijfService.saveOrUpdate(lijfVo);
        LijfVO detail = lijfService.queryDetail(lijfVo.getId());
        assertThat(detail.getName()).isEqualTo("edited");
        assertThat(detail.getGridheaders()).extracting(LijfLinkerVO::getLinkman).containsExactly("c", "a");
        assertThat(detail.getGridheaders().get(1).getCellphone()).isEqualTo("new-phone");
        // An id that matches no record gives null rather than an exception.
        assertThat(lijfService.queryDetail(-1L)).isNull();
    }

    /**
     * Both records have a contact named x. Deleting the first must remove its record and its own x
     * row while the second record's x row survives.
     */
    @Test
    void deleteLeavesOtherRecordsLinkers() {
        LijfVO first = add("first", row("add", "x"));
        LijfVO second = add("second", row("add", "x"));
        lijfService.deleteLijf(List.of(first.getId()));
        assertThat(lijfService.queryDetail(first.getId())).isNull();
        assertThat(lijfLinkerService.queryByLijfIdAndLinkman(first.getId(), "x")).isNull();
        assertThat(lijfLinkerService.queryByLijfIdAndLinkman(second.getId(), "x").getCellphone()).isEqualTo("x-phone");
        assertThat(lijfService.queryListByCategoryId(categoryId)).extracting(LijfVO::getName).containsExactly("second");
    }

    /**
     * Four records share the category and three names contain 'page'. With page size 2 and page
     * index 2, the first page holds the two newest matches (page-3, page-2). The second page holds
     * only page-1, and the total is 3. The export uses the same filter without paging and returns
     * all three, newest first. page-1 carries its first contact p1.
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
        IPage<LijfVO> page = lijfService.queryPageList(queryParam);
        assertThat(page.getRecords()).extracting(LijfVO::getName).containsExactly("page-1");
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(page.getCurrent()).isEqualTo(2);

        List<LijfVO> export = lijfService.queryExportList(queryParam);
        assertThat(export).extracting(LijfVO::getName).containsExactly("page-3", "page-2", "page-1");
        assertThat(export.get(2).getLinkman()).isEqualTo("p1");
        assertThat(export.get(2).getCellphone()).isEqualTo("p1-phone");
        assertThat(lijfService.queryDetailBySocialCode("none")).isNull();
    }

    /**
     * Builds a root with two children, each with one child of its own. queryListByPid must return
     * only the 2 direct children, not the grandchildren. Reading root.getId() after saveOrUpdate
     * relies on the save writing the new id back into the entity.
     */
    @Test
    void categoryLookups() {
        String code = UUID.randomUUID().toString();
        LijfCategoryEntity root = new LijfCategoryEntity();
        root.setCode(code);
        lijfCategoryService.saveOrUpdate(root, false);
        for (int i = 0; i < 2; i++) {
            LijfCategoryEntity child = new LijfCategoryEntity();
            child.setParentId(root.getId());
            lijfCategoryService.saveOrUpdate(child, false);
            LijfCategoryEntity grandchild = new LijfCategoryEntity();
            grandchild.setParentId(child.getId());
            lijfCategoryService.saveOrUpdate(grandchild, false);
        }
        assertThat(lijfCategoryService.queryListByPid(root.getId())).hasSize(2);
        assertThat(lijfCategoryService.queryByCode(code).getId()).isEqualTo(root.getId());
        assertThat(lijfCategoryService.queryByCode("none")).isNull();
    }
}
