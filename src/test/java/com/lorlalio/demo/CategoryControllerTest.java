/*
 * Drives the category endpoints of the lijf and syj modules over HTTP through MockMvc, running
 * each test once per module. Every request goes through call, which stamps it with a tenantid
 * header. Each test gets a new random tenant, so the trees it builds never mix with another test's
 * rows. Ids of new categories are found by listing the tree and searching by title. That means
 * save must come before idOf, and each name must be unique within the tenant.
 */
package com.lorlalio.demo;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.demo.lijf.service.ILijfService;
import com.lorlalio.demo.lijf.vo.LijfVO;
import com.lorlalio.demo.syj.service.ISyjService;
import com.lorlalio.demo.syj.vo.SyjVO;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class CategoryControllerTest {

    @Autowired
    private MockMvc mockMvc;
    @Autowired
    private ILijfService lijfService;
    @Autowired
    private ISyjService syjService;

    /**
     * The tenant sent on every request. Tests may swap it for a moment to write under another
     * tenant, and they must restore it before the checks.
     */
    private String tenant;

    @BeforeEach
    void newTenant() {
        tenant = UUID.randomUUID().toString();
    }

    /**
     * Adds the current tenant as the tenantid header. The request is then filtered to this
     * tenant's categories.
     */
    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return mockMvc.perform(request.header("tenantid", tenant));
    }

    /**
     * Posts the JSON to saveOrUpdate and fails the test unless the answer reports success. No id
     * goes back to the caller, so idOf must follow.
     */
    private void save(String module, String json) throws Exception {
        call(post("/" + module + "/category/saveOrUpdate").contentType(MediaType.APPLICATION_JSON).content(json))
                .andExpect(jsonPath("$.success").value(true));
    }

    /**
     * Lists the whole tree and uses a deep JsonPath filter to collect the id of every node whose
     * title equals the name, at any depth. It returns the first match. With no match, ids.get(0)
     * throws and the test fails.
     */
    private long idOf(String module, String name) throws Exception {
        String body = call(get("/" + module + "/category/queryList")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        List<Long> ids = JsonPath.read(body, "$..[?(@.title == '" + name + "')].id");
        return ids.get(0);
    }

    /**
     * Builds roots A (sequence 2) and B (sequence 1) and puts child C under A. It adds D under
     * another tenant, then checks ordering, nesting, tenant isolation and innerCode, and finally
     * edits C.
     */
    @ParameterizedTest
    @ValueSource(strings = {"lijf", "syj"})
    void addEditDetailAndTenantTree(String module) throws Exception {
        save(module, "{\"code\":\"A\",\"name\":\"A\",\"sequence\":2}");
        save(module, "{\"code\":\"B\",\"name\":\"B\",\"sequence\":1}");
        long a = idOf(module, "A");
        save(module, "{\"code\":\"C\",\"name\":\"C\",\"sequence\":1,\"parentId\":" + a + "}");
        long c = idOf(module, "C");
        // D is saved under a second tenant and then the own tenant is restored. The list below
        // must not show D anywhere.
        String own = tenant;
        tenant = "other-" + own;
        save(module, "{\"code\":\"D\",\"name\":\"D\",\"sequence\":0}");
        tenant = own;

        // Roots come back in ascending sequence, so B (1) precedes A (2). Index 1 is therefore A,
        // whose only child is C.
        call(get("/" + module + "/category/queryList"))
                .andExpect(jsonPath("$.data.data[*].title").value(contains("B", "A")))
                .andExpect(jsonPath("$.data.data[1].children[*].id").value(contains(c)))
                .andExpect(jsonPath("$..title").value(not(hasItem("D"))));
        call(get("/" + module + "/category/queryDetail").param("id", "" + a))
                .andExpect(jsonPath("$.data.innerCode").value("" + a));
        call(get("/" + module + "/category/queryDetail").param("id", "" + c))
                .andExpect(jsonPath("$.data.innerCode").value(a + "|" + c));

        // The edit sends parentId 0. The checks expect C to stay under A, with innerCode still
        // reading a|c, while name and description change.
        save(module, "{\"id\":" + c + ",\"code\":\"C2\",\"name\":\"C2\",\"sequence\":3,\"description\":\"d\",\"parentId\":0}");
        call(get("/" + module + "/category/queryDetail").param("id", "" + c))
                .andExpect(jsonPath("$.data.name").value("C2"))
                .andExpect(jsonPath("$.data.description").value("d"))
                .andExpect(jsonPath("$.data.parentId").value(a))
                .andExpect(jsonPath("$.data.innerCode").value(a + "|" + c));
    }

    /**
     * Checks the two delete refusals, a category with children and a category with records, and
     * then a delete that succeeds.
     */
    @ParameterizedTest
    @ValueSource(strings = {"lijf", "syj"})
    void deleteRefusedWhileChildrenOrRecords(String module) throws Exception {
        save(module, "{\"code\":\"A\",\"name\":\"A\",\"sequence\":1}");
        long a = idOf(module, "A");
        save(module, "{\"code\":\"C\",\"name\":\"C\",\"sequence\":1,\"parentId\":" + a + "}");
        long c = idOf(module, "C");
        call(get("/" + module + "/category/delete").param("id", "" + a))
                .andExpect(jsonPath("$.msg").value("该分类有子节点不允许删除"));

        // The record is saved through the module's service rather than over HTTP. It only needs a
        // categoryId pointing at C.
        if ("lijf".equals(module)) {
            LijfVO lijfVo = new LijfVO();
            lijfVo.setCategoryId(c);
            lijfService.saveOrUpdate(lijfVo);
        } else {
            SyjVO syjVo = new SyjVO();
            syjVo.setCategoryId(c);
            syjService.saveOrUpdate(syjVo);
        }
        call(get("/" + module + "/category/delete").param("id", "" + c))
                .andExpect(jsonPath("$.msg").value("该分类下已有供方信息，不允许删除"));

        // E is a new leaf under A with no records, so neither refusal applies. After the delete, a
        // detail query for it is expected to fail with the parameter-error message.
        save(module, "{\"code\":\"E\",\"name\":\"E\",\"sequence\":1,\"parentId\":" + a + "}");
        long e = idOf(module, "E");
        call(get("/" + module + "/category/delete").param("id", "" + e))
                .andExpect(jsonPath("$.data").value("删除成功"));
        call(get("/" + module + "/category/queryDetail").param("id", "" + e))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("查询失败，参数错误！"));
    }
}
