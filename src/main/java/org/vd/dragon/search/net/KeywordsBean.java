/*
 * Maps an XML reply whose toplevel root holds repeated CompleteSuggestion elements; each one wraps
 * a suggestion element whose data attribute carries the text. strict = false tolerates unknown
 * content.
 */
package org.vd.dragon.search.net;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "toplevel", strict = false)
public class KeywordsBean {

    /**
     * With inline = true, the entries sit directly under toplevel with no wrapping list element.
     */
    @ElementList(entry = "CompleteSuggestion", inline = true)
    public List<CompleteSuggestionDTO> completeSuggestion;

    @Root(name = "CompleteSuggestion", strict = false)
    public static class CompleteSuggestionDTO {

        @Element(name = "suggestion")
        public SuggestionDTO suggestion;

        @Root(name = "suggestion", strict = false)
        public static class SuggestionDTO {

            @Attribute(name = "data")
            public String data;
        }

    }
}
