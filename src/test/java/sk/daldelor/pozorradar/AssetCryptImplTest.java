/*
 * Checks, through the runtime's asset interface, that two known asset names give text of fixed
 * lengths and an unlisted name gives null.
 */
package sk.daldelor.pozorradar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;

public class AssetCryptImplTest
{
	@Test
	public void readsKnownAssetsByRangeAndNullForUnknown()
	{
		KrollAssetHelper.AssetCrypt crypt = new AssetCryptImpl();
		assertEquals(1920, crypt.readAsset("app.js").length());
		assertEquals(64, crypt.readAsset("bgservice.js").length());
		// The test passes only if an unknown name returns null; an exception here fails it.
		assertNull(crypt.readAsset("nope.js"));
	}
}
