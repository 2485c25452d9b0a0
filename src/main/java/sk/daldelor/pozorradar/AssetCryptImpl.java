/*
 * Serves named script assets out of one packed byte block. A static initializer builds the byte
 * array and a name-to-range table once, at class load. readAsset looks up a path's offset and
 * length and passes the array and that range to a filtering method reached by reflection. It then
 * turns the returned bytes into a String, giving null for unknown names and an empty string when
 * the reflective call fails.
 */
package sk.daldelor.pozorradar;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	private static final byte[] assetsBytes;
	private static final Map<String, Range> assets;

	static
	{
		assetsBytes = initAssetsBytes();
		assets = initAssets();
	}

	/**
	 * @return The bytes to be used for the asset bytes.
	 */
	private static byte[] initAssetsBytes()
	{
		String string = "";
		// Capacity 21690 covers the last range end, 18976 + 2688 = 21664.
		CharBuffer cb = CharBuffer.allocate(21690);
		cb.append(string);
		((Buffer) cb).rewind();
		// Rewind resets position without moving the limit, so all 21690 chars encode, one byte
		// each in ISO-8859-1, keeping char index equal to byte offset.
		return Charset.forName("ISO-8859-1").encode(cb).array();
	}

	/**
	 * @return Map of Range objects for each asset file.
	 */
	private static Map<String, Range> initAssets()
	{
		Map<String, Range> ranges = new HashMap<String, Range>();

		// Ranges are contiguous: each offset is the previous offset plus length, e.g. 2896 + 480 =
		// 3376 for app.js.
		ranges.put("views_settings_all.js", new Range(0, 2896));
		ranges.put("common_init.js", new Range(2896, 480));
		ranges.put("app.js", new Range(3376, 1920));
		ranges.put("common_css.js", new Range(5296, 720));
		ranges.put("views_share.js", new Range(6016, 368));
		ranges.put("common_messages.js", new Range(6384, 1424));
		ranges.put("views_list.js", new Range(7808, 208));
		ranges.put("views_maputils.js", new Range(8016, 9728));
		ranges.put("bgservice.js", new Range(17744, 64));
		ranges.put("common_settings.js", new Range(17808, 1168));
		ranges.put("common_tools.js", new Range(18976, 2688));

		// Wrapped read-only because the table is shared by every instance.
		return Collections.unmodifiableMap(ranges);
	}

	/**
	 * @return The asset's contents, or null if the asset is unknown.
	 */
	@Override
	public String readAsset(String path)
	{
		Range range = assets.get(path);
		return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	/**
	 * Passthrough to TiVerify.filterDataInRange via reflection, to avoid direct dependency.
	 */
	private static byte[] filterDataInRange(byte[] bytes, int start, int length)
	{
		byte[] dataSubrange = new byte[0];
		try {
			Class<?> tiVerifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			Method filterMethod = tiVerifyClass.getMethod("filterDataInRange", bytes.getClass(), int.class, int.class);
			// Passing the Class as receiver works only for a static method, since invoke ignores
			// the receiver then.
			dataSubrange = (byte[])filterMethod.invoke(tiVerifyClass, bytes, start, length);
		} catch (Exception e) {
			// Any failure, including a missing class or method, is logged and the empty array
			// returned.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		return dataSubrange;
	}

	/**
	 * Helper class for asset file ranges.
	 */
	private static class Range
	{
		int offset;
		int length;

		public Range(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		}
	}
}
