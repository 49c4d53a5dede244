package net.tsz.afinal.http;

/**
 * Stand-in for afinal's AjaxParams (not served by Maven Central): the request parameters of a
 * FinalHttp call. The callers pass it empty.
 */
public class AjaxParams {
}
