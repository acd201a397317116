package com.lc.ibps.form.form.repository;

import com.lc.ibps.form.form.persistence.entity.FormDefPo;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Stand-in for the form module's form repository. It has no internal-data filter, so the skip switches do nothing.
 */
public interface FormDefRepository extends JpaRepository<FormDefPo, String> {
	default FormDefPo get(String id) {
		return id == null ? null : findById(id).orElse(null);
	}

	FormDefPo findFirstByKey(String key);

	default void setSkipInternal() {
	}

	default void removeSkipInternal() {
	}
}
