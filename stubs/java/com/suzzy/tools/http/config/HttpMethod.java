/*
 * Stand-in for the suzzy tools library (no registry serves it): the HTTP methods it sends.
 */
package com.suzzy.tools.http.config;

public enum HttpMethod {
    GET
}
