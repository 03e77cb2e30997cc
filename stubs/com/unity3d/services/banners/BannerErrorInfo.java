// Stand-in for Unity Ads' banner error: a type this project only passes on.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
