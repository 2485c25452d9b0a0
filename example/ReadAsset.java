import org.appcelerator.kroll.util.KrollAssetHelper;
import sk.daldelor.pozorradar.AssetCryptImpl;

/**
 * Does the runtime's part: asks for each named asset and prints what came back.
 */
public class ReadAsset
{
	public static void main(String[] args)
	{
		KrollAssetHelper.AssetCrypt crypt = new AssetCryptImpl();
		for (String name : args) {
			String text = crypt.readAsset(name);
			System.out.println(name + ": " + (text == null ? "unknown" : text.length() + " chars"));
		}
	}
}
