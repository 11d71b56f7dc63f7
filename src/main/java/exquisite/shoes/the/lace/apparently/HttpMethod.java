/*
 * Names the five HTTP request methods callers can choose between.
 */
package exquisite.shoes.the.lace.apparently;

public enum HttpMethod {
    GET,
    POST,
    HEAD,
    PUT,
    DELETE
}
