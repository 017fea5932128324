// Small working replacement of the weather service the weather edge asks (its current-weather
// call, GET data/2.5/weather), which cannot be reached here. It listens on loopback and answers
// from the places in places.csv beside it: the place by name (q), by zip code (zip) or nearest to
// lat/lon; the temperature in the unit asked (units=metric °C, imperial °F, else kelvin); an error
// answer with the service's code and message for a request without a key or for an unknown place.
// Run alone: java stubs/weatherserver/WeatherServer.java [port]
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WeatherServer {
    /** The table of places: name, zip code, latitude, longitude, temperature in °C, description. */
    public static final Path PLACES = Path.of("stubs", "weatherserver", "places.csv");

    public final List<String[]> places = new ArrayList<>();
    public final HttpServer server;

    public WeatherServer(Path table, int port) throws IOException {
        for (String line : Files.readAllLines(table, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                places.add(line.split(","));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", this::answer);
        server.start();
    }

    /** The base address to store as the weather edge's WEATHER_API_URL setting. */
    public String address() {
        InetSocketAddress bound = server.getAddress();
        return "http://" + bound.getAddress().getHostAddress() + ":" + bound.getPort() + "/data/2.5/";
    }

    public void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String[] place = null;
        // Any non-empty key is accepted here, while OpenWeatherMap also answers 401 for a key it
        // does not know.
        if (query.getOrDefault("appid", "").isEmpty()) {
            send(exchange, 401, "{\"cod\":401,\"message\":\"Invalid API key. Please see https://openweathermap.org/faq#error401 for more info.\"}");
            return;
        } else if (query.containsKey("q")) {
            // q is compared whole, so "London,GB" finds nothing here, while OpenWeatherMap reads
            // the part after the comma as a country code.
            place = find(0, query.get("q"));
        } else if (query.containsKey("zip")) {
            // zip is compared whole too, so a zip followed by a comma and country code is not
            // found here, though OpenWeatherMap accepts that form.
            place = find(1, query.get("zip"));
        } else if (query.containsKey("lat") && query.containsKey("lon")) {
            try {
                place = nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
            } catch (NumberFormatException e) {
                send(exchange, 400, "{\"cod\":\"400\",\"message\":\"wrong latitude or longitude\"}");
                return;
            }
        }
        if (place == null) {
            send(exchange, 404, "{\"cod\":\"404\",\"message\":\"city not found\"}");
            return;
        }
        double celsius = Double.parseDouble(place[4]);
        String units = query.getOrDefault("units", "");
        double temp = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15;
        // The body holds only coordinates, description, temperature, name and code, while
        // OpenWeatherMap's answer carries many more fields, such as humidity and wind.
        send(exchange, 200, String.format(java.util.Locale.ROOT,
                "{\"coord\":{\"lon\":%s,\"lat\":%s},\"weather\":[{\"description\":\"%s\"}],\"main\":{\"temp\":%.2f},\"name\":\"%s\",\"cod\":200}",
                place[3], place[2], place[5], temp, place[0]));
    }

    /** The place whose column holds that value, case and spaces aside. */
    public String[] find(int column, String value) {
        for (String[] place : places) {
            if (place[column].replace(" ", "").equalsIgnoreCase(value.replace(" ", ""))) {
                return place;
            }
        }
        return null;
    }

    /** The place nearest to the coordinates, by great-circle distance. */
    public String[] nearest(double lat, double lon) {
        String[] best = null;
        double bestAngle = Double.MAX_VALUE;
        for (String[] place : places) {
            double pLat = Math.toRadians(Double.parseDouble(place[2]));
            double pLon = Math.toRadians(Double.parseDouble(place[3]));
            double cos = Math.sin(Math.toRadians(lat)) * Math.sin(pLat)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(pLat) * Math.cos(pLon - Math.toRadians(lon));
            double angle = Math.acos(Math.max(-1, Math.min(1, cos)));
            if (angle < bestAngle) {
                bestAngle = angle;
                best = place;
            }
        }
        return best;
    }

    public static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        WeatherServer server = new WeatherServer(PLACES, args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("weather server replacement at " + server.address());
    }
}
