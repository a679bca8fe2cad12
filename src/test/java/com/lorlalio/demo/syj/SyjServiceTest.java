/*
 * Tests the Syj service layer directly: contact rows applied by row state on save, detail
 * ordering, delete scoped to one record, filtered paging and export, and category lookups. add
 * saves a record under a random social credit code and reloads it by that code, so each later step
 * works with the stored id. Every record in one test method shares that method's category id,
 * which keeps the category and page queries to its own records.
 */
package com.lorlalio.demo.syj;

import static org.assertj.core.api.Assertions.assertThat;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.demo.syj.bean.SyjCategoryEntity;
import com.lorlalio.demo.syj.service.ISyjCategoryService;
import com.lorlalio.demo.syj.service.ISyjLinkerService;
import com.lorlalio.demo.syj.service.ISyjService;
import com.lorlalio.demo.syj.vo.SyjLinkerVO;
import com.lorlalio.demo.syj.vo.SyjVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class SyjServiceTest {

    @Autowired
    private ISyjService syjService;
    @Autowired
    private ISyjLinkerService syjLinkerService;
    @Autowired
    private ISyjCategoryService syjCategoryService;

    /**
     * nanoTime is read once per test instance, and JUnit builds a new instance for each method.
     * Each method therefore has a category id of its own.
     */
    private final long categoryId = System.nanoTime();

    private SyjLinkerVO row(String rowState, String linkMan) {
        SyjLinkerVO row = new SyjLinkerVO();
        row.setRowState(rowState);
        row.setLinkMan(linkMan);
        row.setCellphone(linkMan + "-phone");
        return row;
    }

    /**
     * The save must answer '保存成功'. Reloading by the random social credit code then returns the
     * stored record with its id, which the caller needs for edits and deletes.
     */
    private SyjVO add(String name, SyjLinkerVO... rows) {
        SyjVO syjVo = new SyjVO();
        syjVo.setCategoryId(categoryId);
        syjVo.setName(name);
        syjVo.setSocialCreditCode(UUID.randomUUID().toString());
        syjVo.setGridheaders(List.of(rows));
        assertThat(syjService.saveOrUpdate(syjVo).getData()).isEqualTo("保存成功");
        return syjService.queryDetailBySocialCode(syjVo.getSocialCreditCode());
    }

    /**
     * Adding b to a record that holds a gives b, a, newest first. Then b is deleted, a is edited
     * to 'new-phone', c is added and an empty-state row is sent. The detail is expected to read c,
     * a, with a's phone changed and the name still 'edited'.
     */
    @Test
    void saveAppliesRowStatesAndDetailListsNewestFirst() {
        SyjVO syjVo = add("record", row("add", "a"));
        syjVo.setName("edited");
        syjVo.setGridheaders(List.of(row("add", "b")));
        assertThat(syjService.saveOrUpdate(syjVo).getData()).isEqualTo("修改成功");
        List<SyjLinkerVO> rows = syjService.queryDetail(syjVo.getId()).getGridheaders();
        assertThat(rows).extracting(SyjLinkerVO::getLinkMan).containsExactly("b", "a");

        rows.get(0).setRowState("del");
        rows.get(1).setRowState("edit");
        rows.get(1).setCellphone("new-phone");
        syjVo.setGridheaders(List.of(rows.get(0), rows.get(1), row("add", "c"), row("", "ignored")));
        syjService.saveOrUpdate(syjVo);
        SyjVO detail = syjService.queryDetail(syjVo.getId());
        assertThat(detail.getName()).isEqualTo("edited");
        assertThat(detail.getGridheaders()).extracting(SyjLinkerVO::getLinkMan).containsExactly("c", "a");
        assertThat(detail.getGridheaders().get(1).getCellphone()).isEqualTo("new-phone");
        assertThat(syjService.queryDetail(-1L)).isNull();
    }

    /**
     * Both records hold a contact named x. Deleting the first must remove only its own x row. The
     * category then lists just 'second'.
     */
    @Test
    void deleteLeavesOtherRecordsLinkers() {
        SyjVO first = add("first", row("add", "x"));
        SyjVO second = add("second", row("add", "x"));
        syjService.deleteSyj(List.of(first.getId()));
        assertThat(syjService.queryDetail(first.getId())).isNull();
        assertThat(syjLinkerService.queryBySyjIdAndLinkman(first.getId(), "x")).isNull();
        assertThat(syjLinkerService.queryBySyjIdAndLinkman(second.getId(), "x").getCellphone()).isEqualTo("x-phone");
        assertThat(syjService.queryListByCategoryId(categoryId)).extracting(SyjVO::getName).containsExactly("second");
    }

    /**
     * Three of the four names contain 'page'. With two per page, page 2 holds the oldest match
     * page-1, and the total is 3. The export applies the same filter without paging, newest first.
     * Its last entry, page-1, carries contact p1 and phone p1-phone. An unknown social credit code
     * gives null.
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
        IPage<SyjVO> page = syjService.queryPageList(queryParam);
        assertThat(page.getRecords()).extracting(SyjVO::getName).containsExactly("page-1");
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(page.getCurrent()).isEqualTo(2);

        List<SyjVO> export = syjService.queryExportList(queryParam);
        assertThat(export).extracting(SyjVO::getName).containsExactly("page-3", "page-2", "page-1");
        assertThat(export.get(2).getLinkMan()).isEqualTo("p1");
        assertThat(export.get(2).getCellphone()).isEqualTo("p1-phone");
        assertThat(syjService.queryDetailBySocialCode("none")).isNull();
    }

    /**
     * A root with two children and one grandchild under each. queryListByPid must count only the 2
     * direct children. queryByCode must find the root by its UUID code and return null for 'none'.
     */
    @Test
    void categoryLookups() {
        String code = UUID.randomUUID().toString();
        SyjCategoryEntity root = new SyjCategoryEntity();
        root.setCode(code);
        syjCategoryService.saveOrUpdate(root, false);
        for (int i = 0; i < 2; i++) {
            SyjCategoryEntity child = new SyjCategoryEntity();
            child.setParentId(root.getId());
            syjCategoryService.saveOrUpdate(child, false);
            SyjCategoryEntity grandchild = new SyjCategoryEntity();
            grandchild.setParentId(child.getId());
            syjCategoryService.saveOrUpdate(grandchild, false);
        }
        assertThat(syjCategoryService.queryListByPid(root.getId())).hasSize(2);
        assertThat(syjCategoryService.queryByCode(code).getId()).isEqualTo(root.getId());
        assertThat(syjCategoryService.queryByCode("none")).isNull();
    }
}
