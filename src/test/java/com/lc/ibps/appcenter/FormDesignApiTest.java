/*
 * End-to-end tests for forms and design objects inside an application, checking API answers and,
 * through FormDefRepository, the stored form. design() creates a draft form, and saveForm() posts
 * it to a save endpoint with deploy on and menu root 0. The tests then read back the linked data
 * template, menu entry and link rows. They also check the error states for unknown forms and for
 * design requests with no data.
 */
package com.lc.ibps.appcenter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.lc.ibps.form.form.repository.FormDefRepository;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Forms and design objects inside an application.
 */
class FormDesignApiTest extends ApiTestSupport {
	@Autowired
	FormDefRepository formDefRepository;

	private String design() throws Exception {
		JsonNode designed = post("/center/form/design", Map.of("data", "{\"name\":\"Leave\",\"key\":\"leave\"}"));
		// The form comes back as a JSON string in data, so it is parsed again; its id must equal
		// variables.formId.
		JsonNode form = JSON.readTree(designed.get("data").asText());
		assertEquals("draft", form.get("status").asText());
		assertEquals(form.get("id").asText(), designed.at("/variables/formId").asText());
		return form.get("id").asText();
	}

	private JsonNode saveForm(String uri, String app, String form) throws Exception {
		// The form fields travel as a JSON string inside data, with the id from design() so the
		// save updates that form.
		String data = JSON.writeValueAsString(Map.of("id", form, "appId", app, "key", "leave", "name", "Leave"));
		return post(uri, Map.of("data", data, "saveAndDeploy", true, "parentId", "0")).get("variables");
	}

	@Test
	void saveVoDeploysFormAndLinksTemplateAndMenuOnce() throws Exception {
		String app = unique();
		String form = design();
		JsonNode saved = saveForm("/center/form/saveVo", app, form);
		assertEquals(form, saved.get("formId").asText());
		// A second identical save returns the same formId, datatemId and resId, so the template,
		// link and menu are each created once.
		assertEquals(saved, saveForm("/center/form/saveVo", app, form));
		// saveAndDeploy true turns the draft form into deploy.
		assertEquals("deploy", formDefRepository.get(form).getStatus());
		JsonNode template = JSON.readTree(get("/center/form/getDataTemplate?appId=" + app + "&formId=" + form).get("data").asText());
		assertEquals(saved.get("datatemId").asText(), template.get("id").asText());
		assertEquals("leave", template.get("key").asText());
		JsonNode menu = get("/center/res/getByAppIdFormId?appId=" + app + "&formId=" + form).get("data");
		assertEquals(saved.get("resId").asText(), menu.get("id").asText());
		assertEquals("0", menu.get("parentId").asText());
		// Exactly one link row exists for the app after two saves.
		assertEquals(1, post("/center/application/ext/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult").size());
	}

	@Test
	void saveVoBatchLinksTemplateWithoutMenu() throws Exception {
		String app = unique();
		String form = design();
		JsonNode saved = saveForm("/center/form/saveVoBatch", app, form);
		assertEquals(form, saved.get("formId").asText());
		assertTrue(saved.hasNonNull("datatemId"));
		// saveVoBatch links a template but creates no menu, so the menu lookup returns null data.
		assertTrue(get("/center/res/getByAppIdFormId?appId=" + app + "&formId=" + form).get("data").isNull());
	}

	@Test
	void formAttrsAreSavedAndUnknownFormFails() throws Exception {
		String form = design();
		// Saved attrs come back unchanged; unknown form ids give state 6100 for both read and
		// write.
		post("/center/form/saveFormAttrs", Map.of("formId", form, "attrs", "{\"color\":\"red\"}"));
		assertEquals("{\"color\":\"red\"}", get("/center/form/getFormAttrs?formId=" + form).get("data").asText());
		assertEquals(6100, get("/center/form/getFormAttrs?formId=" + unique()).get("state").asInt());
		assertEquals(6100, post("/center/form/saveFormAttrs", Map.of("formId", unique(), "attrs", "{}")).get("state").asInt());
	}

	@Test
	void indexGivesFormOrTemplateByAppShowIndex() throws Exception {
		String app = unique();
		String form = design();
		String template = saveForm("/center/form/saveVo", app, form).get("datatemId").asText();
		// Before any template change, index reports appShowIndex N and returns the form itself,
		// whose data.name is Leave.
		JsonNode page = get("/center/form/index?appId=" + app + "&formId=" + form);
		assertEquals("N", page.at("/variables/appShowIndex").asText());
		assertEquals("Leave", page.at("/data/data/name").asText());

		// Setting appShowIndex Y in the template's attrs makes index return the data template JSON
		// instead.
		post("/center/design/saveDataTemplate", Map.of("appId", app, "data", Map.of("dataTemplate",
				Map.of("id", template, "key", "leave", "name", "Leave", "formId", form, "attrs", "{\"appShowIndex\":\"Y\"}"))));
		page = get("/center/form/index?appId=" + app + "&formId=" + form);
		assertEquals("Y", page.at("/variables/appShowIndex").asText());
		assertEquals(template, JSON.readTree(page.get("data").asText()).get("id").asText());

		// An app with no link to this form yields an empty body.
		assertNull(get("/center/form/index?appId=" + unique() + "&formId=" + form));
	}

	@Test
	void designSavesObjectsIntoTheApp() throws Exception {
		String app = unique();
		// Each design save returns a 32-character id in data.
		assertEquals(32, post("/center/design/saveBo", Map.of("appId", app, "data", Map.of("boDef", Map.of("key", "bo", "name", "BO")))).get("data").asText().length());
		assertEquals(32, post("/center/design/saveDataset", Map.of("appId", app, "data", Map.of("key", "ds", "name", "DS"))).get("data").asText().length());
		JsonNode model = post("/center/design/saveBpmModeler", Map.of("appId", app, "data", Map.of("key", "flow", "name", "Flow")));
		assertEquals(32, model.get("data").asText().length());
		assertEquals("flow", model.at("/variables/key").asText());

		// saveForm creates the app link, and saveDataTemplate for that form fills the same link
		// instead of adding one.
		String form = post("/center/design/saveForm", Map.of("appId", app, "data", Map.of("formDef", Map.of("key", "f", "name", "F")))).get("data").asText();
		JsonNode links = post("/center/application/ext/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult");
		assertEquals(form, links.at("/0/formId").asText());
		String template = post("/center/design/saveDataTemplate", Map.of("appId", app, "data", Map.of("dataTemplate", Map.of("key", "t", "formId", form)))).get("data").asText();
		links = post("/center/application/ext/query", Map.of("parameters", Map.of("appId", app))).at("/data/dataResult");
		assertEquals(1, links.size());
		assertEquals(template, links.at("/0/datatemId").asText());

		// Posting only appId, with no data, fails with a state specific to each object kind; the
		// kind name is the assertion message.
		Map<String, Integer> errorStates = Map.of("saveBo", 6101, "saveForm", 6100, "saveDataset", 6102, "saveDataTemplate", 6103, "saveBpmModeler", 6200);
		for (Map.Entry<String, Integer> kind : errorStates.entrySet()) {
			assertEquals(kind.getValue(), post("/center/design/" + kind.getKey(), Map.of("appId", app)).get("state").asInt(), kind.getKey());
		}
	}
}
