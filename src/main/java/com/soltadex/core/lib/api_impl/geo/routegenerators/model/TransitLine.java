package com.soltadex.core.lib.api_impl.geo.routegenerators.model;

/**
 * The transit line of a route segment (JSON), named by TransitDetails; nothing reads its values.
 */
public class TransitLine {
}
