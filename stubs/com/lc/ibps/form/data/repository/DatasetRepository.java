package com.lc.ibps.form.data.repository;

import com.lc.ibps.form.data.persistence.entity.DatasetPo;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Stand-in for the form module's store of datasets, business object definitions and BPMN models.
 */
public interface DatasetRepository extends JpaRepository<DatasetPo, String> {
}
