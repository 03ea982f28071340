package com.welvador.netvelocitylite.holders;

/**
 * Result of loading one web page: the url, the HTTP status and the response time in seconds
 * (null unless the status was 200).
 */
public class BrowseHolder {

    private String url;
    private Integer statusCode;
    private Double responseTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public Double getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Double responseTime) {
        this.responseTime = responseTime;
    }
}
