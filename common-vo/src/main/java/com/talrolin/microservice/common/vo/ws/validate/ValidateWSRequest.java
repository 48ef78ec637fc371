/*
 * Holds the values for a validate call: an operator code, an endpoint, a version name, an
 * implementation type, an integration mode, a method name and login credentials. Unlike the play
 * and reconcile types, it extends no request base class. Every field is a plain string or enum
 * with a getter and setter and no checks.
 */
package com.talrolin.microservice.common.vo.ws.validate;

import com.talrolin.microservice.common.vo.ws.IntegrationModeEnum;

public class ValidateWSRequest {
    /**
     * Each string field stays null until its setter runs; nothing here trims values or rejects
     * empty strings.
     */
    private String opCode;
    private String endpoint;
    private String versionName;
    private String implType;
    /**
     * Stays null until it is set; no default mode is applied here.
     */
    private IntegrationModeEnum integrationMode;
    private String methodName;
    /**
     * Username and password are independent fields, and nothing here requires both to be set
     * together.
     */
    private String username;
    private String password;

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

	public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getImplType() {
        return implType;
    }

    public void setImplType(String implType) {
        this.implType = implType;
    }

    public IntegrationModeEnum getIntegrationMode() {
        return integrationMode;
    }

    public void setIntegrationMode(IntegrationModeEnum integrationMode) {
        this.integrationMode = integrationMode;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
