/*
 * Base class for the API tests: boots the full Spring application against an in-memory H2 database
 * and sends requests through MockMvc. NON_KEYWORDS lets KEY and VALUE serve as column names. get
 * and post build requests, and call sends them, failing on any status other than 200 and parsing
 * the body as JSON. saveApp and unique help the test classes create rows that don't clash in the
 * shared database.
 */
package com.lc.ibps.appcenter;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Calls the service over HTTP (MockMvc) against an in-memory database, and reads the JSON answers.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:appcenter;NON_KEYWORDS=KEY,VALUE")
@AutoConfigureMockMvc
abstract class ApiTestSupport {
	static final ObjectMapper JSON = new ObjectMapper();

	@Autowired
	MockMvc mvc;

	JsonNode get(String uri) throws Exception {
		return call(request(HttpMethod.GET, uri));
	}

	JsonNode post(String uri, Object body) throws Exception {
		MockHttpServletRequestBuilder request = request(HttpMethod.POST, uri);
		// A null body sends no content type or payload, as the enable, disable, copy and remove
		// calls need.
		return call(body == null ? request : request.contentType(MediaType.APPLICATION_JSON).content(JSON.writeValueAsString(body)));
	}

	JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
		MockHttpServletResponse response = mvc.perform(request).andReturn().getResponse();
		// Errors reported inside a 200 answer, such as state 6000, pass through so tests can
		// assert on them.
		if (response.getStatus() != 200) {
			throw new AssertionError("HTTP " + response.getStatus() + " " + response.getContentAsString());
		}
		String body = response.getContentAsString(StandardCharsets.UTF_8);
		// An empty body becomes null, which the index test relies on when nothing is found.
		return body.isEmpty() ? null : JSON.readTree(body);
	}

	/** Saves an application of the given type and returns its id. */
	String saveApp(String name, String typeId) throws Exception {
		// The new application's id is read from variables.id.
		return post("/center/application/save", Map.of("name", name, "typeId", typeId)).at("/variables/id").asText();
	}

	/**
	 * Random values keep each test's filter keys apart, since all tests share one database.
	 */
	static String unique() {
		return UUID.randomUUID().toString();
	}
}
