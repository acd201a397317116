/*
 * Boots the application center as a Spring Boot service, with component, entity and JPA repository
 * scanning widened to the whole com.lc.ibps package tree so beans and entities from other modules
 * are picked up.
 */
package com.lc.ibps.appcenter;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

/**
 * 应用中心服务启动类
 */
@SpringBootApplication(scanBasePackages = "com.lc.ibps")
@EntityScan("com.lc.ibps")
@EnableJpaRepositories("com.lc.ibps")
public class AppCenterApplication {
	public static void main(String[] args) {
		SpringApplication.run(AppCenterApplication.class, args);
	}
}
