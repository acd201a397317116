package com.lc.ibps.form.data.repository;

import com.lc.ibps.form.data.persistence.entity.DataTemplatePo;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Stand-in for the form module's data template repository. It has no internal-data filter, so the skip switches do nothing.
 */
public interface DataTemplateRepository extends JpaRepository<DataTemplatePo, String> {
	default DataTemplatePo get(String id) {
		return id == null ? null : findById(id).orElse(null);
	}

	DataTemplatePo findFirstByKey(String key);

	default void setSkipInternal() {
	}

	default void removeSkipInternal() {
	}
}
