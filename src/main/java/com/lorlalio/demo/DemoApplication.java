/*
 * Starts the Spring Boot application, and component scanning covers all of com.lorlalio rather
 * than only this demo package.
 */
package com.lorlalio.demo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.lorlalio")
public class DemoApplication {

    public static void main(String[] args) {
        SpringApplication.run(DemoApplication.class, args);
    }
}
