package com.garnovan.taxi.android.driver.lib.android_impl.ui.map;

public interface RotationVectorListener {
	
	//Interface for passing the values provided by the Rotation Vector
	
	void onRotate(float mAzimuth);

}
