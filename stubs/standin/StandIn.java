// Stand-in: base of the local replacements for the two servers the app calls (the golf REST API
// and the card vault), which can't be had here. Runs one of them on this machine's loopback
// address; main starts both, on the ports that golf.api.port and golf.vault.port name.
package standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class StandIn {

    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .disableHtmlEscaping()
            .create();

    private HttpServer server;

    /**
     * Starts listening on the loopback address; port 0 takes a free one. Returns the bound port.
     */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        server.start();
        return port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Answers one request with the object to send as JSON, or null when no route matches. A
     * refusal is sent as {"error": message} with its status, the shape the app reads failures in.
     */
    abstract Object answer(Request request);

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = answer(new Request(exchange));
            if (body == null) {
                throw new Refusal(404, "Not found");
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            body = obj("error", refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = obj("error", e.toString());
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * One request: method, path, query and form fields, headers and body.
     */
    static class Request {
        private final HttpExchange exchange;
        private final Map<String, String> params = new HashMap<>();
        private final String body;
        private Matcher route;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String encoded) throws IOException {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /**
         * Whether this is the given route, "METHOD /path/regex"; its groups are then read by group.
         */
        boolean is(String methodAndPath) {
            int space = methodAndPath.indexOf(' ');
            route = Pattern.compile(methodAndPath.substring(space + 1)).matcher(exchange.getRequestURI().getPath());
            return exchange.getRequestMethod().equals(methodAndPath.substring(0, space)) && route.matches();
        }

        String group(int index) {
            return route.group(index);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * A query or form field; null when it was not sent.
         */
        String param(String name) {
            return params.get(name);
        }

        Integer integer(String name) {
            return (Integer) number(name, false);
        }

        Double decimal(String name) {
            return (Double) number(name, true);
        }

        int integer(String name, int absent) {
            Integer value = integer(name);
            return value == null ? absent : value;
        }

        private Object number(String name, boolean decimal) {
            String value = param(name);
            if (isEmpty(value)) return null;
            try {
                return decimal ? (Object) Double.valueOf(value) : (Object) Integer.valueOf(value.trim());
            } catch (NumberFormatException e) {
                throw new Refusal(422, name + " is not a number");
            }
        }

        <T> T json(Class<T> type) {
            try {
                T value = GSON.fromJson(body, type);
                if (value == null) throw new Refusal(422, "A JSON body is required");
                return value;
            } catch (JsonSyntaxException e) {
                throw new Refusal(422, "Malformed JSON");
            }
        }
    }

    /**
     * Starts the card vault and the golf API, then stops both at the end of standard input or on
     * Ctrl-C.
     */
    public static void main(String[] args) throws Exception {
        final CardVault vault = new CardVault();
        final GolfApi api = new GolfApi(vault);
        vault.start(Integer.getInteger("golf.vault.port", 8081));
        api.start(Integer.getInteger("golf.api.port", 8080));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            api.stop();
            vault.stop();
        }));
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        System.out.println("Golf API stand-in on http://" + host + ":" + api.port()
                + ", card vault stand-in on http://" + host + ":" + vault.port()
                + " (Ctrl-C or end of input stops them)");
        while (System.in.read() != -1) {
            // Runs until the input ends.
        }
        api.stop();
        vault.stop();
    }
}
