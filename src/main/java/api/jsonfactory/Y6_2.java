package api.jsonfactory;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** Jsoup: parses an HTML text. */
public final class Y6_2 {
    private Y6_2() {}

    public static Document b(String html) {
        return Jsoup.parse(html);
    }
}
