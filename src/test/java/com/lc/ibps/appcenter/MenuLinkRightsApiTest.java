/*
 * Exercises the app center's HTTP endpoints for menu resources, application ext links, form ext
 * records and form rights, reading each answer as a Jackson JsonNode tree. Each test scopes its
 * rows to an app id from unique() or saveApp, so the query counts see only that test's rows. Ids
 * come back in "variables" or "data" and feed the later calls, so the steps in each test must run
 * in the order written.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Menus, app ext links, form ext records and form rights.
 */
class MenuLinkRightsApiTest extends ApiTestSupport {
	@Test
	void menusAreOrderedFilteredAndRemovedWithChildren() throws Exception {
		String app = unique();
		// A parentId of "0" makes B a root menu; its new id, read from variables/id, becomes A's
		// parent.
		String parent = post("/center/res/save", Map.of("appId", app, "name", "B", "parentId", "0", "sn", 2, "hidden", "N")).at("/variables/id").asText();
		post("/center/res/save", Map.of("appId", app, "name", "A", "parentId", parent, "sn", 1, "hidden", "N", "formId", "f1"));
		post("/center/res/save", Map.of("appId", app, "name", "C", "parentId", "0", "sn", 3, "hidden", "Y"));
		// Names come back in sn order, A (sn 1) before B (sn 2), and C, saved with hidden "Y", is
		// left out by default.
		assertEquals(List.of("A", "B"), get("/center/res/getMenuData?appId=" + app).get("data").findValuesAsText("name"));
		assertEquals(List.of("A", "B", "C"), get("/center/res/getMenuData?appId=" + app + "&needHiddenMenu=true").get("data").findValuesAsText("name"));
		// The menu bound to form f1 is found by app and form; a form with no menu gives a JSON
		// null in data rather than an error.
		assertEquals("A", get("/center/res/getByAppIdFormId?appId=" + app + "&formId=f1").at("/data/name").asText());
		assertTrue(get("/center/res/getByAppIdFormId?appId=" + app + "&formId=f2").get("data").isNull());

		// Removing parent B takes its child A with it, so only the hidden root C remains.
		post("/center/res/remove?ids=" + parent, null);
		assertEquals(List.of("C"), get("/center/res/getMenuData?appId=" + app + "&needHiddenMenu=true").get("data").findValuesAsText("name"));
	}

	@Test
	void appExtLinksFillKeysAndGiveBuildData() throws Exception {
		String app = saveApp("CRM", unique());
		// The form design is sent as a JSON string with key "leave"; the new form id comes back in
		// variables/formId.
		String form = post("/center/form/design", Map.of("data", "{\"name\":\"Leave\",\"key\":\"leave\"}")).at("/variables/formId").asText();
		// The template is saved under another app id and tied to the form only through formId;
		// data holds the template's id.
		String template = post("/center/design/saveDataTemplate", Map.of("appId", unique(),
				"data", Map.of("dataTemplate", Map.of("key", "leaveList", "name", "Leave list", "formId", form)))).get("data").asText();
		// With no ext link saved yet, there is no build data for the app and form.
		assertTrue(get("/center/application/ext/getBuildData?appId=" + app + "&formId=" + form).get("data").isNull());

		// Only ids are sent, and the asserts below show that the save fills formKey and datatemKey
		// from the form's and the template's keys.
		post("/center/application/ext/save", Map.of("appId", app, "formId", form, "datatemId", template));
		JsonNode ext = get("/center/application/get?id=" + app).at("/variables/ext");
		assertEquals("leave", ext.get("formKey").asText());
		assertEquals("leaveList", ext.get("datatemKey").asText());
		// The build data is a JSON string, so it is parsed again before its id is compared with
		// the template id.
		assertEquals(template, JSON.readTree(get("/center/application/ext/getBuildData?appId=" + app + "&formId=" + form).get("data").asText()).get("id").asText());

		String id = ext.get("id").asText();
		assertEquals(form, get("/center/application/ext/get?id=" + id).at("/data/formId").asText());
		assertEquals(1, post("/center/application/ext/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult").size());
		post("/center/application/ext/remove?ids=" + id, null);
		// After removal the app answer has no ext entry at all, a missing node rather than a null.
		assertTrue(get("/center/application/get?id=" + app).at("/variables/ext").isMissingNode());
	}

	@Test
	void formExtRecordsAreManagedAndFoundByForm() throws Exception {
		String app = unique();
		post("/center/form/ext/save", Map.of("appId", app, "formId", "f1", "attrs", "{\"a\":1}"));
		JsonNode ext = get("/center/form/ext/getByFormId?formId=f1&appId=" + app).get("data");
		// attrs is stored as a string and given back unchanged.
		assertEquals("{\"a\":1}", ext.get("attrs").asText());
		String id = ext.get("id").asText();
		assertEquals(app, get("/center/form/ext/get?id=" + id).at("/data/appId").asText());
		assertEquals(1, post("/center/form/ext/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult").size());
		post("/center/form/ext/remove?ids=" + id, null);
		assertTrue(get("/center/form/ext/getByFormId?formId=f1&appId=" + app).get("data").isNull());
	}

	@Test
	void formRightsAreReplacedAndGivenBack() throws Exception {
		String app = unique();
		String rights = "[{\"type\":\"user\",\"id\":\"u1\",\"name\":\"Ann\"},{\"type\":\"all\"}]";
		post("/center/form/rights/saveVo", Map.of("appId", app, "formId", "f1", "rights", rights));
		// Saving the same rights a second time replaces the rows instead of adding to them, which
		// the count of 2 below depends on.
		post("/center/form/rights/saveVo", Map.of("appId", app, "formId", "f1", "rights", rights));
		// Both sides are parsed, so key order and spacing in the stored text do not matter.
		assertEquals(JSON.readTree(rights), JSON.readTree(get("/center/form/rights/getRights?appId=" + app + "&formId=f1").get("data").asText()));
		// A form with no rights gives the text "[]", not null.
		assertEquals("[]", get("/center/form/rights/getRights?appId=" + app + "&formId=f2").get("data").asText());

		JsonNode rows = post("/center/form/rights/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult");
		assertEquals(2, rows.size());
		String id = rows.at("/0/id").asText();
		// Saving with an existing id updates that row, here changing its entityId to u2.
		post("/center/form/rights/save", Map.of("id", id, "appId", app, "formId", "f1", "type", "user", "entityId", "u2"));
		assertEquals("u2", get("/center/form/rights/get?id=" + id).at("/data/entityId").asText());
		post("/center/form/rights/remove?ids=" + id, null);
		// Removing one of the two rows leaves 1.
		assertEquals(1, post("/center/form/rights/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult").size());
	}
}
