// Stand-in for AMap's location client (no AMap service here); the code only names the type.
package com.amap.api.location;

public class AMapLocationClient {
}
