// Stands in for the plugin center app and the 56.com video API.
import com.alvilin.plugincenter.parsers.plugins.videoplugins._56Parser;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.json.JSONObject;

/**
 * Runs the parser on the JSON in the first argument while a local proxy answers /h5json/ requests
 * with two clip URLs.
 */
public class PluginCenter {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/h5json/", exchange -> {
			String vid = exchange.getRequestURI().getPath().split("/")[2];
			byte[] body = ("jsonp_dfInfo({df:[{url:'" + vid + "_1.flv?'},{url:'" + vid + "_2.flv?'}]})").getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		System.out.println(new _56Parser(null).executeTask(new JSONObject(args[0])));
		System.exit(0);
	}
}
