// Stand-in for AMap search SDK (com.amap.api.services.poisearch.PoiResult): the type of the keyword-search
// callback, which the code never starts.
package com.amap.api.services.poisearch;

public class PoiResult {
}
