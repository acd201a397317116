/*
 * End-to-end tests for application, type and rights endpoints. Each test creates rows under a
 * fresh random type or parent id and filters on it, so rows left by other tests don't change the
 * counts. Visibility is checked with and without an X-User-Id header.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Applications, types and app rights.
 */
class ApplicationApiTest extends ApiTestSupport {
	/**
	 * A rights list granting one user, u1; saved as an app's rights, it limits that app to u1.
	 */
	static final String RIGHTS_U1 = "[{\"type\":\"user\",\"id\":\"u1\",\"name\":\"Ann\"}]";

	@Test
	void queryPagesRowsAndReportsUnknownPropertyAsErrorState() throws Exception {
		String parentId = unique();
		for (String name : List.of("Office", "HR", "Sales")) {
			JsonNode saved = post("/center/type/save", Map.of("name", name, "parentId", parentId));
			assertEquals(200, saved.get("state").asInt());
			assertEquals("保存应用中心分类成功", saved.get("message").asText());
		}
		// Three rows with limit 2 give 2 rows on page 1, totalCount 3 and totalPages 2; page 2
		// holds the remaining 1.
		JsonNode page = post("/center/type/query", Map.of("parameters", Map.of("parentId", parentId), "pageNo", 1, "limit", 2)).get("data");
		assertEquals(2, page.get("dataResult").size());
		assertEquals(3, page.at("/pageResult/totalCount").asInt());
		assertEquals(2, page.at("/pageResult/totalPages").asInt());
		assertEquals(1, post("/center/type/query", Map.of("parameters", Map.of("parentId", parentId), "pageNo", 2, "limit", 2)).at("/data/dataResult").size());

		// Filtering on a property the entity lacks comes back as state 6000, with the property
		// name in cause.
		JsonNode error = post("/center/type/query", Map.of("parameters", Map.of("nope", "x")));
		assertEquals(6000, error.get("state").asInt());
		assertTrue(error.get("cause").asText().contains("nope"));
	}

	@Test
	void saveGivesIdAndSaveWithIdUpdates() throws Exception {
		String typeId = unique();
		String id = saveApp("CRM", typeId);
		// Saving with an existing id updates that application instead of adding one, so the type
		// still has exactly one app.
		post("/center/application/save", Map.of("id", id, "name", "CRM 1", "typeId", typeId));
		JsonNode apps = post("/center/application/query", Map.of("parameters", Map.of("typeId", typeId))).at("/data/dataResult");
		assertEquals(1, apps.size());
		assertEquals("CRM 1", apps.at("/0/name").asText());
	}

	@Test
	void getCarriesRightsOnlyWhenAsked() throws Exception {
		String id = saveApp("CRM", unique());
		post("/center/rights/saveVo", Map.of("appId", id, "rights", RIGHTS_U1));
		// needRights=false leaves rights null; true returns them as a JSON string equal to what
		// was saved, compared as trees so spacing and key order don't matter.
		assertTrue(get("/center/application/get?id=" + id + "&needRights=false").at("/data/rights").isNull());
		assertEquals(JSON.readTree(RIGHTS_U1), JSON.readTree(get("/center/application/get?id=" + id + "&needRights=true").at("/data/rights").asText()));
	}

	@Test
	void queryListsOnlyAppsTheUserMaySee() throws Exception {
		String typeId = unique();
		String open = saveApp("Open", typeId);
		String restricted = saveApp("Restricted", typeId);
		saveApp("Other type", unique());
		post("/center/rights/saveVo", Map.of("appId", restricted, "rights", RIGHTS_U1));
		// u1 sees both apps, while u2 and an anonymous request see only the app with no rights
		// rows; the expected lists assume rows come back in saving order, and the app of another
		// type is filtered out by typeId.
		assertEquals(List.of(open, restricted), visibleApps(typeId, "u1"));
		assertEquals(List.of(open), visibleApps(typeId, "u2"));
		assertEquals(List.of(open), visibleApps(typeId, null));

		// Saving a type all rights list opens the restricted app even to anonymous callers.
		post("/center/rights/saveVo", Map.of("appId", restricted, "rights", "[{\"type\":\"all\"}]"));
		assertEquals(List.of(open, restricted), visibleApps(typeId, null));
	}

	private List<String> visibleApps(String typeId, String userId) throws Exception {
		var request = MockMvcRequestBuilders.post("/center/application/query").contentType("application/json")
				.content(JSON.writeValueAsString(Map.of("parameters", Map.of("typeId", typeId))));
		List<String> ids = new ArrayList<>();
		// The header is sent only when a user id is given, so null simulates an anonymous request.
		call(userId == null ? request : request.header("X-User-Id", userId)).at("/data/dataResult").forEach(app -> ids.add(app.get("id").asText()));
		return ids;
	}

	@Test
	void enableAndDisableSetStatus() throws Exception {
		String id = saveApp("CRM", unique());
		// enable and disable take ids in the query string and no body.
		post("/center/application/enable?ids=" + id, null);
		assertEquals("enabled", get("/center/application/get?id=" + id).at("/data/status").asText());
		post("/center/application/disable?ids=" + id, null);
		assertEquals("disabled", get("/center/application/get?id=" + id).at("/data/status").asText());
	}

	@Test
	void copyDuplicatesAppWithRightsAndMenuTree() throws Exception {
		String typeId = unique();
		String id = saveApp("CRM", typeId);
		post("/center/rights/saveVo", Map.of("appId", id, "rights", RIGHTS_U1));
		// Builds a two-level menu: Parent under root 0, and Child under Parent.
		String parent = post("/center/res/save", Map.of("appId", id, "name", "Parent", "parentId", "0", "sn", 1)).at("/variables/id").asText();
		post("/center/res/save", Map.of("appId", id, "name", "Child", "parentId", parent, "sn", 2));

		// The copy must get a new id, the given name, the same type and the same rights.
		String copyId = post("/center/application/copy?id=" + id + "&name=CRM 2", null).at("/variables/id").asText();
		assertNotEquals(id, copyId);
		JsonNode copy = get("/center/application/get?id=" + copyId + "&needRights=true").get("data");
		assertEquals("CRM 2", copy.get("name").asText());
		assertEquals(typeId, copy.get("typeId").asText());
		assertEquals(JSON.readTree(RIGHTS_U1), JSON.readTree(copy.get("rights").asText()));
		// Copied menus keep their order and root but get new ids, and the child's parentId points
		// at the copied parent, not the original.
		JsonNode menus = get("/center/res/getMenuData?appId=" + copyId).get("data");
		assertEquals("Parent", menus.at("/0/name").asText());
		assertEquals("0", menus.at("/0/parentId").asText());
		assertNotEquals(parent, menus.at("/0/id").asText());
		assertEquals(menus.at("/0/id").asText(), menus.at("/1/parentId").asText());

		// Copying an unknown id reports state 6000.
		assertEquals(6000, post("/center/application/copy?id=" + unique() + "&name=X", null).get("state").asInt());
	}

	@Test
	void removeAppsAndManageTypesAndRightsRows() throws Exception {
		String typeId = unique();
		String app = saveApp("CRM", typeId);
		// remove takes a comma-separated id list.
		post("/center/application/remove?ids=" + app + "," + saveApp("ERP", typeId), null);
		assertEquals(0, post("/center/application/query", Map.of("parameters", Map.of("typeId", typeId))).at("/data/dataResult").size());

		String parentId = unique();
		post("/center/type/save", Map.of("name", "Office", "parentId", parentId));
		String type = post("/center/type/query", Map.of("parameters", Map.of("parentId", parentId))).at("/data/dataResult/0/id").asText();
		assertEquals("Office", get("/center/type/get?id=" + type).at("/data/name").asText());
		// findTreeData returns all types, so the new type's parentId must appear among them.
		assertTrue(post("/center/type/findTreeData", Map.of()).findValuesAsText("parentId").contains(parentId));
		assertEquals("删除应用中心分类成功", post("/center/type/remove?ids=" + type, null).get("message").asText());
		assertTrue(get("/center/type/get?id=" + type).get("data").isNull());

		// A single rights row can also be saved, read and removed by id on its own.
		post("/center/rights/save", Map.of("appId", app, "type", "all"));
		String right = post("/center/rights/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult/0/id").asText();
		assertEquals("all", get("/center/rights/get?id=" + right).at("/data/type").asText());
		assertEquals("删除应用中心权限成功", post("/center/rights/remove?ids=" + right, null).get("message").asText());
		assertTrue(get("/center/rights/get?id=" + right).get("data").isNull());
	}
}
