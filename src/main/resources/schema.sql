CREATE TABLE IF NOT EXISTS ejc_demo_lijf (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    category_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    social_credit_code VARCHAR(64),
    status VARCHAR(64),
    description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_demo_lijf_category (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    parent_id BIGINT,
    inner_code VARCHAR(1000),
    code VARCHAR(64),
    name VARCHAR(255),
    sequence INT,
    description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_demo_lijf_linker (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    project_id BIGINT,
    link_man VARCHAR(64),
    cellphone VARCHAR(32)
);

CREATE TABLE IF NOT EXISTS ejc_demo_syj (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    category_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    social_credit_code VARCHAR(64),
    project_status VARCHAR(64),
    description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_demo_syj_category (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    parent_id BIGINT,
    inner_code VARCHAR(1000),
    code VARCHAR(64),
    name VARCHAR(255),
    sequence INT,
    description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_demo_syj_linker (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    syj_id BIGINT,
    link_role VARCHAR(64),
    link_man VARCHAR(64),
    cellphone VARCHAR(32),
    description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_demo_supplier (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    category_id BIGINT,
    code VARCHAR(64),
    name VARCHAR(255),
    social_credit_code VARCHAR(64),
    status VARCHAR(64),
    description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_demo_supplier_category (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    parent_id BIGINT,
    inner_code VARCHAR(1000),
    code VARCHAR(64),
    name VARCHAR(255),
    sequence INT,
    description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS ejc_demo_supplier_linker (
    id BIGINT PRIMARY KEY,
    tenant_id VARCHAR(64),
    create_time TIMESTAMP,
    supplier_id BIGINT,
    link_man VARCHAR(64),
    cellphone VARCHAR(32)
);
