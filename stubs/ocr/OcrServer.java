// Stand-in for the cloud OCR service that Api names: OCR itself would outgrow all its callers, so
// this plain server only lets the app's code run. It serves the 14 POST paths of ApiService. It
// reads what the app sends: without the authorization header it answers HTTP 401; with no photo
// (the body's "image", or input[0].image.dataValue for the business card) or one that does not
// decode as base64, {"success":false}; else {"success":true} with the fields that the file named
// after the path's last part holds, in the folder given on the command line.
// Start: java stubs/ocr/OcrServer.java PORT stubs/ocr/replies
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OcrServer {
    private static final Pattern PHOTO = Pattern.compile("\"(image|dataValue)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern ESCAPE = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)");

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".json", "");
            Path fields = folder.resolve(name + ".json");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            String answer = "";
            if (!"POST".equals(exchange.getRequestMethod()) || !Files.isRegularFile(fields)) {
                status = 404;
            } else if (exchange.getRequestHeaders().getFirst("authorization") == null) {
                status = 401;
            } else if (!hasPhoto(body)) {
                answer = "{\"success\":false}";
            } else {
                answer = "{\"success\":true," + Files.readString(fields).trim().substring(1);
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("OCR stand-in on http://127.0.0.1:" + args[0] + "/ with the fields in " + folder);
    }

    /** The photo is the first "image" or "dataValue" string of the JSON body, in base64. */
    private static boolean hasPhoto(String body) {
        Matcher photo = PHOTO.matcher(body);
        if (!photo.find()) {
            return false;
        }
        StringBuffer text = new StringBuffer();
        Matcher escape = ESCAPE.matcher(photo.group(2));
        while (escape.find()) {
            String e = escape.group(1);
            String c = e.length() == 5 ? String.valueOf((char) Integer.parseInt(e.substring(1), 16)) : "nrt".contains(e) ? "" : e;
            escape.appendReplacement(text, Matcher.quoteReplacement(c));
        }
        escape.appendTail(text);
        try {
            return Base64.getDecoder().decode(text.toString().replaceAll("\\s", "")).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
