// Part of the app's server replacement: a plain stand-in for Baidu's outside services behind
// ApiBaiDu, in Baidu's answer shapes. The token service issues a token to any caller (the project
// holds no API key and this is no real service). The ID-card recognition reads no real card: it
// finds a card only when the picture shows a QR code whose text is the test form
// "IDCARD;side=front|back;name=<name>;number=<id number>", and answers image_status "non_idcard"
// for every other picture and "reversed_side" when the side differs from the one asked for.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

class BaiDuRoutes {

    static void add(AppServer server) {
        Set<String> tokens = new HashSet<>();
        server.route("/oauth/2.0/token", q -> {
            if (!"client_credentials".equals(q.param("grant_type"))) {
                return baiduError("error", new JsonPrimitive("unsupported_grant_type"), "error_description", "The authorization grant type is not supported");
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject body = new JsonObject();
            body.addProperty("access_token", token);
            body.addProperty("expires_in", 2592000);
            return body;
        });
        server.route("/rest/2.0/ocr/v1/idcard", q -> {
            if (!tokens.contains(q.param("access_token"))) return ocrError(110, "Access token invalid or no longer valid");
            String side = q.param("id_card_side");
            if (!side.matches("front|back")) return ocrError(216100, "invalid param");
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(q.param("image"))));
            } catch (IllegalArgumentException e) {
                image = null;
            }
            if (image == null) return ocrError(216201, "image format error");
            Map<String, String> card = testCard(image);
            JsonObject body = new JsonObject();
            body.addProperty("log_id", System.nanoTime());
            JsonObject words = new JsonObject();
            if (card == null) {
                body.addProperty("image_status", "non_idcard");
            } else if (!side.equals(card.get("side"))) {
                body.addProperty("image_status", "reversed_side");
            } else {
                body.addProperty("image_status", "normal");
                if (side.equals("front")) {
                    words.add("姓名", words(card.get("name")));
                    words.add("公民身份号码", words(card.get("number")));
                }
            }
            body.add("words_result", words);
            body.addProperty("words_result_num", words.size());
            return body;
        });
    }

    /** The fields of the test form read from a QR code in the picture, or null. */
    private static Map<String, String> testCard(BufferedImage image) {
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String text;
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
        String[] parts = text.split(";");
        if (!parts[0].equals("IDCARD")) return null;
        Map<String, String> card = new HashMap<>();
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].split("=", 2);
            if (pair.length == 2) card.put(pair[0], pair[1]);
        }
        return card.containsKey("side") ? card : null;
    }

    private static JsonObject words(String text) {
        JsonObject words = new JsonObject();
        words.addProperty("words", text == null ? "" : text);
        return words;
    }

    /** Baidu's error answers: error and error_description of the token service, error_code and error_msg of recognition. */
    private static JsonObject baiduError(String codeKey, JsonPrimitive code, String messageKey, String message) {
        JsonObject body = new JsonObject();
        body.add(codeKey, code);
        body.addProperty(messageKey, message);
        return body;
    }

    private static JsonObject ocrError(int code, String message) {
        return baiduError("error_code", new JsonPrimitive(code), "error_msg", message);
    }
}
