// Stand-in for the Titanium SDK class: holds the interface the runtime reads app assets through.
package org.appcelerator.kroll.util;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);
	}
}
