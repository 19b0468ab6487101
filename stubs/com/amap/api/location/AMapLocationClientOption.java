// Stand-in for AMap's location client options (no AMap service here); the code only creates one.
package com.amap.api.location;

public class AMapLocationClientOption {
}
