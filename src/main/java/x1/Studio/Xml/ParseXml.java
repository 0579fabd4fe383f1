/*
 * Turns XML reply text into Java values: int or long status codes, strings, setting menus, file
 * lists sorted by kind, command-to-status maps, and link or SSID maps. Every parser goes through
 * parseText and walks the root's child elements by name. Each one catches any exception and prints
 * its stack trace, so callers get a default or partly filled result instead of an error. Only
 * readSettingStrFromXml goes beyond parsing: when its menu lacks the movie-size entry, it sends
 * HttpUtils.getResolutionCapacityCmd through HttpUtils.submitGetData and hands the reply to
 * procVideoResCapacityFromXml. The class holds no state, so any instance can serve any call.
 */
package x1.Studio.Xml;

import com.solbetro.roprocam.util.DateUtil;
import com.solbetro.roprocam.util.HttpUtils;
import com.solbetro.roprocam.vo.SDCardFileEntity;
import com.solbetro.roprocam.vo.SettingItem;
import com.solbetro.roprocam.vo.SettingItemList;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ParseXml {
  public ParseXml() {
  }

  // Parses the text without fetching any external DTD or entity.
  private static Document parseText(String text) throws DocumentException {
    SAXReader reader = new SAXReader();
    // The resolver answers every external entity or DTD request with an empty source, so a DOCTYPE
    // that points at a file or URL parses as if that file were empty.
    reader.setEntityResolver(new EntityResolver() {
      @Override
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    // A null text makes the StringReader constructor throw NullPointerException before any
    // parsing, and each caller's generic handler catches it; malformed XML raises
    // DocumentException instead.
    return reader.read(new InputSource(new StringReader(text)));
  }

  public String readStringXmlOutString(String xmlStr) {
    String result = "";
    // state stays -1 until a Status child is read, so a String child that comes before Status, or
    // after a non-zero Status, is ignored.
    int state = -1;

    try {
      Document document = parseText(xmlStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        String nodeName = node.getName();
        if(nodeName.equals("Status")) {
          // A non-numeric Status throws NumberFormatException, which is caught below, and the
          // method returns whatever result held at that point.
          state = Integer.parseInt(node.getTextTrim());
        }

        if(nodeName.equals("String") && state == 0) {
          // Each later String under a zero Status overwrites the earlier one; for example Status
          // 0, String "a", String "b" gives "b".
          result = node.getTextTrim();
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public HashMap<String, SettingItem> readSettingStrFromXml(String xmlStr) {
    // Raw HashMap keyed by each Item's Name text; the generic return type is not checked at
    // runtime.
    HashMap settingMap = new HashMap();

    try {
      Document document = parseText(xmlStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        if(node.getName().equals("Item")) {
          // One SettingItem is built per Item child, with Cmd and Name copied from its children
          // and options collected from the Option children of MenuList.
          SettingItem settingItem = new SettingItem();
          ArrayList optionList = new ArrayList();
          Iterator childIterator = node.elementIterator();

          while(childIterator.hasNext()) {
            Element child = (Element)childIterator.next();
            String nodeName = child.getName();
            if(nodeName.equals("Cmd")) {
              settingItem.setCmd(child.getTextTrim());
            } else if(nodeName.equals("Name")) {
              settingItem.setNames(child.getTextTrim());
            } else if(nodeName.equals("MenuList")) {
              Iterator optionIterator = child.elementIterator();

              while(optionIterator.hasNext()) {
                Element optionNode = (Element)optionIterator.next();
                if(optionNode.getName().equals("Option")) {
                  SettingItemList option = new SettingItemList();
                  Iterator fieldIterator = optionNode.elementIterator();

                  while(fieldIterator.hasNext()) {
                    Element field = (Element)fieldIterator.next();
                    String fieldName = field.getName();
                    if(fieldName.equals("Index")) {
                      // Index goes to index and Id to value here, whereas
                      // procVideoResCapacityFromXml fills value from Name.
                      option.setIndex(field.getTextTrim());
                    } else if(fieldName.equals("Id")) {
                      option.setValue(field.getTextTrim());
                    }
                  }

                  // An Option with neither field still adds an option whose fields are unset.
                  optionList.add(option);
                }
              }
            }
          }

          settingItem.setOptions(optionList);
          // Items that share a Name overwrite earlier ones, and an Item with no Name is stored
          // under whatever getNames returns when it was never set.
          settingMap.put(settingItem.getNames(), settingItem);
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // This check also runs after a parse failure, so a bad or empty reply still triggers the
    // capacity request. The movie-size entry is added only when that reply yields at least one
    // Item, because procVideoResCapacityFromXml returns null otherwise.
    if(!settingMap.containsKey(HttpUtils.g_movie_size)) {
      String capacityXml = HttpUtils.submitGetData(HttpUtils.getResolutionCapacityCmd);
      SettingItem movieSizeItem = (new ParseXml()).procVideoResCapacityFromXml(capacityXml);
      if(movieSizeItem != null) {
        settingMap.put(HttpUtils.g_movie_size, movieSizeItem);
      }
    }

    return settingMap;
  }

  public int readStringXmlOut(String xmlStr) {
    // -1 is returned when no Status is seen or parsing fails before one is read.
    int result = -1;

    try {
      Document document = parseText(xmlStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        String nodeName = node.getName();
        // Example: Status 0 then Value 7 gives 7; Status 5 then Value 7 gives 5, since the Value
        // test fails. A Value that comes before Status is skipped because result is still -1.
        if(nodeName.equals("Status")) {
          result = Integer.parseInt(node.getTextTrim());
        }

        // After a Value of 0 is read, result is still 0, so a later Value also overwrites it.
        if(nodeName.equals("Value") && result == 0) {
          result = Integer.parseInt(node.getTextTrim());
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public Long readStringXmlOutLong(String xmlStr) {
    // Same Status-then-Value rule as readStringXmlOut, but parsed as long, so values beyond the
    // int range are kept.
    long result = -1L;

    try {
      Document document = parseText(xmlStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        String nodeName = node.getName();
        if(nodeName.equals("Status")) {
          result = Long.parseLong(node.getTextTrim());
        }

        if(nodeName.equals("Value") && result == 0L) {
          result = Long.parseLong(node.getTextTrim());
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public Map<String, ArrayList<SDCardFileEntity>> readDownLoadFileFromXml(String xmlStr) {
    // All five lists are put into the map at the end even when parsing fails, so each key is
    // always present.
    HashMap map = new HashMap();
    ArrayList imageList = new ArrayList();
    ArrayList videoList = new ArrayList();
    ArrayList lockList = new ArrayList();
    ArrayList videoViewList = new ArrayList();
    ArrayList gpslist = new ArrayList();

    try {
      Document document = parseText(xmlStr);
      Element root = document.getRootElement();
      // Only ALLFile elements that are direct children of the root are searched, and their File
      // children hold the entries.
      Iterator iterator = root.elements("ALLFile").iterator();

      // The labeled loop moves to the next non-null ALLFile element and leaves both loops at once
      // when none remain.
      allFiles:
      while(true) {
        Element element;
        do {
          if(!iterator.hasNext()) {
            break allFiles;
          }

          element = (Element)iterator.next();
        } while(element == null);

        Iterator fileIterator = element.elements("File").iterator();

        while(fileIterator.hasNext()) {
          Element elementFile = (Element)fileIterator.next();
          SDCardFileEntity sDCardFileEntity = new SDCardFileEntity();
          Iterator fieldIterator = elementFile.elementIterator();

          while(fieldIterator.hasNext()) {
            Element field = (Element)fieldIterator.next();
            String nodeName = field.getName();
            // Unknown field names are ignored, and a repeated field keeps its last value.
            String nodeValue = field.getTextTrim();
            if("NAME".equals(nodeName)) {
              sDCardFileEntity.setName(nodeValue);
            } else if("FPATH".equals(nodeName)) {
              sDCardFileEntity.setPath(nodeValue);
            } else if("SIZE".equals(nodeName)) {
              sDCardFileEntity.setSize(nodeValue);
            } else if("TIMECODE".equals(nodeName)) {
              sDCardFileEntity.setTimecode(nodeValue);
            } else if("TIME".equals(nodeName)) {
              sDCardFileEntity.setTime(nodeValue);
            } else if("ATTR".equals(nodeName)) {
              sDCardFileEntity.setAttr(nodeValue);
            }
          }

          // A File with a missing or empty ATTR is left out of every list.
          if(sDCardFileEntity.getAttr() != null && !"".equals(sDCardFileEntity.getAttr())) {
            // A non-numeric ATTR throws NumberFormatException, which ends parsing of all remaining
            // files; entries already sorted stay in their lists.
            int attr = Integer.valueOf(sDCardFileEntity.getAttr()).intValue();
            // Upper-casing lets the .RAW test match any case. A File with no NAME throws
            // NullPointerException here, with the same effect as a bad ATTR.
            String name = sDCardFileEntity.getName().trim().toUpperCase();
            // Bit 0 of ATTR splits locked from normal videos: ATTR 33 (33 & 1 = 1) sends a video
            // to lockList, while ATTR 32 sends it to videoList. Images and .RAW files land in the
            // same lists either way.
            if((attr & 1) == 1) {
              if(SDCardFileEntity.isVideoFile(name)) {
                sDCardFileEntity.setType("2");
                // A video whose path contains MOVIE_VIEW goes to videoViewList whatever bit 0
                // says; a video with no FPATH throws NullPointerException here.
                if(sDCardFileEntity.getPath().contains("MOVIE_VIEW")) {
                  videoViewList.add(sDCardFileEntity);
                } else {
                  lockList.add(sDCardFileEntity);
                }
              } else if(SDCardFileEntity.isImageFile(name)) {
                sDCardFileEntity.setType("1");
                imageList.add(sDCardFileEntity);
              } else if(name.endsWith(".RAW")) {
                // .RAW files get no type, and files that match none of these tests are dropped.
                gpslist.add(sDCardFileEntity);
              }
            } else if(SDCardFileEntity.isVideoFile(name)) {
              sDCardFileEntity.setType("2");
              if(sDCardFileEntity.getPath().contains("MOVIE_VIEW")) {
                videoViewList.add(sDCardFileEntity);
              } else {
                videoList.add(sDCardFileEntity);
              }
            } else if(SDCardFileEntity.isImageFile(name)) {
              sDCardFileEntity.setType("1");
              imageList.add(sDCardFileEntity);
            } else if(name.endsWith(".RAW")) {
              gpslist.add(sDCardFileEntity);
            }
          }
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    map.put("imageList", imageList);
    map.put("videoList", videoList);
    map.put("lockList", lockList);
    map.put("videoViewList", videoViewList);
    map.put("gpslist", gpslist);
    return map;
  }

  public Map<String, ArrayList<SDCardFileEntity>> parseMSTARDeviceFilesXML(String xmlStr, boolean isSDcardWifi) {
    // The keys are put only after every file parses, so any failure returns an empty map with
    // neither list key.
    HashMap map = new HashMap();
    ArrayList imageList = new ArrayList();
    ArrayList videoList = new ArrayList();

    try {
      Document document = parseText(xmlStr);
      Element elRoot = document.getRootElement();
      Iterator iterator = elRoot.elements("file").iterator();

      while(iterator.hasNext()) {
        Element element = (Element)iterator.next();
        // A file that lacks name, size, time or attr makes element return null and getTextTrim
        // throw, which discards the files already parsed.
        String name = element.element("name").getTextTrim();
        String size = element.element("size").getTextTrim();
        String time = element.element("time").getTextTrim();
        String attr = element.element("attr").getTextTrim();
        SDCardFileEntity movie = new SDCardFileEntity();
        // The name is the part after the last '/', so path "/SD/DCIM/a.JPG" gives "a.JPG". A name
        // without '/' is kept whole, since lastIndexOf returns -1 and the substring starts at 0.
        movie.setName(name.substring(name.lastIndexOf("/") + 1));
        movie.setPath(name);
        movie.setSize(size);
        movie.setTime(time);
        // The timecode is the epoch-millisecond value of the time text, read with the pattern
        // yyyy-MM-dd HH:mm:ss through DateUtil.parseStrToDate.
        movie.setTimecode(Long.valueOf(DateUtil.parseStrToDate(time, "yyyy-MM-dd HH:mm:ss").getTime()).toString());
        movie.setAttr(attr);
        // The thumbnail path is the file path with every "/SD/" removed, so "/SD/DCIM/a.JPG" ends
        // the URL with "thumb/DCIM/a.JPG".
        movie.setThumbURL(String.format("http://203.0.113.1/thumb/%s", movie.getPath().replace("/SD/", "")));
        // The name is not upper-cased here, unlike in readDownLoadFileFromXml, and files that are
        // neither video nor image are dropped.
        if(SDCardFileEntity.isVideoFile(movie.getName())) {
          movie.setType("2");
          videoList.add(movie);
        } else if(SDCardFileEntity.isImageFile(movie.getName())) {
          movie.setType("1");
          imageList.add(movie);
        }
      }

      map.put("imageList", imageList);
      map.put("videoList", videoList);
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return map;
  }

  public static void main(String[] args) {
    // Runs readDownLoadFileFromXml on a one-file sample and discards the returned map.
    String paramStr = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><ALLFile><File><NAME>2015_0709_210955_001.MOV</NAME><FPATH>A:\\CARDV\\MOVIE\\2015_0709_210955_001.MOV</FPATH><SIZE>296304420</SIZE><TIMECODE>1189718427</TIMECODE><TIME>2015/07/09 21:12:54</TIME><ATTR>32</ATTR></File></ALLFile>";
    (new ParseXml()).readDownLoadFileFromXml(paramStr);
  }

  public static Map<Integer, Integer> parse(String paramStr) {
    HashMap map = new HashMap();

    try {
      Document document = parseText(paramStr);
      Element root = document.getRootElement();
      // Each Status is paired with the most recent Cmd before it, and a Status before any Cmd is
      // stored under -1. Example: Cmd 1, Status 0, Cmd 2, Status 3, Status 4 gives {1=0, 2=4},
      // because a repeated key keeps only its last status.
      int cmd = -1;
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        String nodeName = node.getName();
        if(nodeName.equals("Cmd")) {
          cmd = Integer.parseInt(node.getTextTrim());
        }

        if(nodeName.equals("Status")) {
          int status = Integer.parseInt(node.getTextTrim());
          map.put(cmd, status);
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return map;
  }

  public static Map<String, String> parsePlayUrl(String paramStr) {
    HashMap map = new HashMap();

    try {
      Document document = parseText(paramStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        String nodeName = node.getName();
        // Only these two names are kept, each under its own element name, and a repeated one keeps
        // its last text.
        if(nodeName.equals("MovieLiveViewLink")) {
          map.put(nodeName, node.getTextTrim());
        } else if(nodeName.equals("PhotoLiveViewLink")) {
          map.put(nodeName, node.getTextTrim());
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return map;
  }

  public static Map<String, String> parseToDict(String paramStr) {
    HashMap params = new HashMap();

    try {
      Document document = parseText(paramStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        String nodeName = node.getName();
        // A key is absent when its element is missing, and a repeated element overwrites the
        // earlier text.
        if(nodeName.equals("SSID")) {
          params.put("SSID", node.getTextTrim());
        }

        if(nodeName.equals("PASSPHRASE")) {
          params.put("PASSPHRASE", node.getTextTrim());
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return params;
  }

  public HashMap<String, ArrayList<String>> readMstarSettingStrFromXml(String xmlStr) {
    HashMap settingMap = new HashMap();

    try {
      Document document = parseText(xmlStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        if(node.getName().equals("menu")) {
          // A menu without an id attribute makes attribute return null and getValue throw, which
          // stops all later menus.
          Attribute menu_id = node.attribute("id");
          String menu_id_value = menu_id.getValue();
          ArrayList itemIds = new ArrayList();
          Iterator itemIterator = node.elementIterator();

          while(itemIterator.hasNext()) {
            Element item = (Element)itemIterator.next();
            if(item.getName().equals("item")) {
              // Item ids are kept in document order; an item lacking an id throws in the same way.
              itemIds.add(item.attribute("id").getValue());
            }
          }

          // A repeated menu id keeps only the last menu's list.
          settingMap.put(menu_id_value, itemIds);
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return settingMap;
  }

  public SettingItem procVideoResCapacityFromXml(String xmlStr) {
    ArrayList optionList = new ArrayList();

    try {
      Document document = parseText(xmlStr);
      Element root = document.getRootElement();
      Iterator iterator = root.elementIterator();

      while(iterator.hasNext()) {
        Element node = (Element)iterator.next();
        // Each Item becomes one option, and an Item with neither field still adds an empty option.
        if(node.getName().equals("Item")) {
          SettingItemList option = new SettingItemList();
          Iterator fieldIterator = node.elementIterator();

          while(fieldIterator.hasNext()) {
            Element field = (Element)fieldIterator.next();
            String fieldName = field.getName();
            if(fieldName.equals("Name")) {
              // Here Name fills value, unlike the Id mapping in readSettingStrFromXml.
              option.setValue(field.getTextTrim());
            } else if(fieldName.equals("Index")) {
              option.setIndex(field.getTextTrim());
            }
          }

          optionList.add(option);
        }
      }
    } catch (DocumentException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // An empty list, from no Items, a null text, or a failure before the first Item, returns null;
    // readSettingStrFromXml relies on that null to skip the entry.
    if(optionList.size() > 0) {
      SettingItem movieSizeItem = new SettingItem();
      // Cmd is fixed to "2002" and the name to HttpUtils.g_movie_size, the same key that
      // readSettingStrFromXml stores the item under.
      movieSizeItem.setCmd("2002");
      movieSizeItem.setNames(HttpUtils.g_movie_size);
      movieSizeItem.setOptions(optionList);
      return movieSizeItem;
    } else {
      return null;
    }
  }
}
