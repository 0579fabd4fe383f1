/*
 * Builds a fixed, ordered list of latitude and longitude pairs. It creates every pair from
 * hard-coded literals rather than reading any input. Each call to the one static method makes a
 * new ArrayList and new Point objects, sets each point's two coordinates, and appends it. List
 * index therefore follows the order of the blocks below. Callers share no state: whatever they do
 * to one returned list cannot reach another call's list or points. The sequence has long runs
 * where neighbouring entries differ by fractions of a metre, and stretches where each entry moves
 * several metres on from the one before.
 */
package com.solbetro.roprocam.util;

import java.util.ArrayList;

/**
 * Has no fields and no explicit constructor, so the only thing it offers is the static factory
 * below. It keeps no cache: nothing is stored between calls, and two calls never hand out the same
 * list or the same Point objects. Point needs no import because it resolves from this same
 * package.
 */
public class DefaultData {

    /**
     * Takes no arguments and never returns null or an empty list; the name is used exactly as
     * spelled, and callers must match it. It returns the concrete ArrayList type rather than List,
     * so callers can mutate the result in place. Every call rebuilds the whole sequence from
     * scratch. Calling it in a loop therefore allocates every point again each time, and
     * concurrent calls cannot interfere because all state is local.
     */
    public static ArrayList<Point> getDefalutData() {
        // The list starts empty with ArrayList's default capacity and grows by copying its backing
        // array as points are appended. Its final capacity can exceed its size, which only matters
        // for memory, not for iteration. The list is created per call, so it is never shared.
        ArrayList<Point> pointArrayList = new ArrayList<>();
        // Declared once without a value and reused as a cursor for the whole method. It is always
        // assigned a fresh Point before any setter runs, so it is never read while unassigned.
        Point point;
        // A new Point must be created before each pair of setters. If these re-creations were
        // dropped and the same object were added again and again, every list slot would refer to
        // one instance, and all entries would show whatever coordinates were set last.
        point = new Point();
        // First entry, at index 0. The literal has more digits than a double can hold exactly. For
        // values between 16 and 32, adjacent doubles are 2^-48 apart, about 3.6e-15, so the
        // trailing digits are rounded when the literal is parsed. Read as degrees of latitude, one
        // millionth of a degree is roughly 0.11 m.
        point.setLat(22.642361633734573);
        // For values between 64 and 128, adjacent doubles are 2^-46 apart, about 1.4e-14, so this
        // literal is also rounded on parsing. Read as degrees of longitude at this latitude, one
        // millionth of a degree spans roughly 0.103 m, because 111,320 m per degree times
        // cos(22.64 degrees), about 0.923, gives about 102,750 m per degree.
        point.setLng(114.08251941495536);
        // add appends at the end, so this point lands at index 0 and each later add takes the next
        // index. Nothing sorts or deduplicates entries afterwards, and the order of these
        // statements is the order callers see.
        pointArrayList.add(point);
        point = new Point();
        // Compared with index 0, latitude is lower by about 1.7e-7, roughly 0.02 m, and longitude
        // by about 6.7e-7, roughly 0.07 m. Neighbouring entries in this opening run differ by only
        // centimetres.
        point.setLat(22.64236146641516);
        point.setLng(114.08251874809238);
        pointArrayList.add(point);
        point = new Point();
        // Compared with the previous entry, latitude rises by about 1.50e-6 (roughly 0.17 m) and
        // longitude by about 2.83e-6 (roughly 0.29 m). By the rough conversion that is a step of
        // about a third of a metre.
        point.setLat(22.642362969344735);
        point.setLng(114.08252158231176);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236313480426);
        point.setLng(114.08252024861864);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642364469639453);
        point.setLng(114.08252158240995);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423658057143);
        point.setLng(114.08252424990505);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642365973033545);
        point.setLng(114.08252491676787);
        pointArrayList.add(point);
        point = new Point();
        // This entry sits about 5.2e-6 north and 7.5e-6 east of index 0, roughly 0.58 m and 0.77
        // m. So the first several entries all lie within about a metre of the start.
        point.setLat(22.642366808389998);
        point.setLng(114.082526917378);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642367143183247);
        point.setLng(114.08252841781638);
        pointArrayList.add(point);
        point = new Point();
        // Both coordinates drop slightly from the previous entry: latitude by about 1.7e-7 and
        // longitude by about 1.2e-6. The step before this one went the other way, so consecutive
        // steps in this run can point in opposite directions.
        point.setLat(22.64236697539929);
        point.setLng(114.08252725081482);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642366641380697);
        point.setLng(114.08252658394117);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642365639324805);
        point.setLng(114.0825245833201);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236513736697);
        point.setLng(114.08252258273157);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642364802263355);
        point.setLng(114.08252074886677);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642364967257834);
        point.setLng(114.08251891503451);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642364133295757);
        point.setLng(114.0825184148409);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236363164741);
        point.setLng(114.08251674767786);
        pointArrayList.add(point);
        point = new Point();
        // Latitude jumps by about 2.34e-6 (roughly 0.26 m) from the previous entry,
        // 22.64236363164741. This is one of the larger moves in the opening cluster, though still
        // well under a metre.
        point.setLat(22.64236596915925);
        point.setLng(114.08252074894314);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642367473328267);
        point.setLng(114.08252491686606);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236814136553);
        point.setLng(114.08252625061345);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236964413924);
        point.setLng(114.08252891811887);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642370478875684);
        point.setLng(114.0825302518769);
        pointArrayList.add(point);
        point = new Point();
        // This is among the furthest entries from the start of the opening run: about 9.35e-6
        // north (roughly 1.04 m) and 1.17e-5 east (roughly 1.20 m) of index 0. The next few
        // entries head back toward the start.
        point.setLat(22.642370979748495);
        point.setLng(114.08253108547427);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642369643984313);
        point.setLng(114.08252875140593);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642368807853295);
        point.setLng(114.08252591723117);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236780440261);
        point.setLng(114.08252241619314);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642366635336945);
        point.setLng(114.08252008213475);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236596497414);
        point.setLng(114.08251624769149);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236546177523);
        point.setLng(114.08251291339764);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642365959857774);
        point.setLng(114.08251074616037);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642365957996944);
        point.setLng(114.08250874560325);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642366792734585);
        point.setLng(114.08251007936258);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236545634787);
        point.setLng(114.08250707843942);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642365122018486);
        point.setLng(114.08250607813889);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236462114475);
        point.setLng(114.08250524454053);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642363451767054);
        point.setLng(114.0825025770539);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236311805798);
        point.setLng(114.08250224360577);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642363453318218);
        point.setLng(114.08250424418536);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642363787957887);
        point.setLng(114.08250557791223);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236261951093);
        point.setLng(114.08250391070452);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236211817175);
        point.setLng(114.08250257696662);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642361116268848);
        point.setLng(114.08250074305641);
        pointArrayList.add(point);
        point = new Point();
        // From the previous entry, latitude falls about 2.17e-6 (roughly 0.24 m) and longitude
        // about 3.50e-6 (roughly 0.36 m). This is a step of under half a metre toward the
        // south-west.
        point.setLat(22.64235894591835);
        point.setLng(114.0824972419378);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642356277176074);
        point.setLng(114.08249557463122);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642356110631837);
        point.setLng(114.08249574133352);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642356612436906);
        point.setLng(114.08249757521145);
        pointArrayList.add(point);
        point = new Point();
        // Exactly the same pair as the entry two positions earlier, 22.642356110631837 and
        // 114.08249574133352. The sequence goes there, moves a fraction of a metre away, and comes
        // back. The list keeps both copies, so any distance taken between those two entries is
        // zero.
        point.setLat(22.642356110631837);
        point.setLng(114.08249574133352);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235644372031);
        point.setLng(114.08249540792893);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642356944594408);
        point.setLng(114.08249624152768);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642355610223248);
        point.setLng(114.08249540787438);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642354275852064);
        point.setLng(114.08249457422103);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642354109928547);
        point.setLng(114.08249540777618);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235494482214);
        point.setLng(114.08249690824955);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642354610647477);
        point.setLng(114.08249607466173);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235511074571);
        point.setLng(114.08249607469446);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235544585134);
        point.setLng(114.08249790856145);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235494544279);
        point.setLng(114.08249757510234);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642354612509443);
        point.setLng(114.08249807522009);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642354444723907);
        point.setLng(114.08249690821683);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235344173427);
        point.setLng(114.08249390731362);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423529403945);
        point.setLng(114.08249257357508);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642352440141067);
        point.setLng(114.08249240682912);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642351605868008);
        point.setLng(114.08249157320837);
        pointArrayList.add(point);
        point = new Point();
        // Latitude drops about 1.83e-6 (roughly 0.20 m), while longitude rises only about 3.3e-7
        // from the previous entry. The step is almost purely north-south.
        point.setLat(22.642349772484895);
        point.setLng(114.08249190651485);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642348271258967);
        point.setLng(114.0824909061372);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642346770032997);
        point.setLng(114.08248990575952);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234576874999);
        point.setLng(114.08248873870126);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423449344768);
        point.setLng(114.08248790508038);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234326717224);
        point.setLng(114.08248757154473);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423422680624);
        point.setLng(114.08248873847214);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642341937147037);
        point.setLng(114.08249140586233);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642341607007268);
        point.setLng(114.08249490681827);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234027589472);
        point.setLng(114.08249757414221);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642340109971094);
        point.setLng(114.08249840769724);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233894400614);
        point.setLng(114.08249940789995);
        pointArrayList.add(point);
        point = new Point();
        // Latitude changes by only about 2e-9 (a fraction of a millimetre), while longitude rises
        // about 2.17e-6 (roughly 0.22 m). The step is almost purely east-west.
        point.setLat(22.64233894602294);
        point.setLng(114.08250157517112);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642338947729296);
        point.setLng(114.0825034090158);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233894788441);
        point.setLng(114.08250357572895);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233961654334);
        point.setLng(114.0825055763302);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642340451281143);
        point.setLng(114.08250691008973);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423394509296);
        point.setLng(114.08250674331116);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233978510386);
        point.setLng(114.08250757689855);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642340786851104);
        point.setLng(114.08250924409506);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642342287610997);
        point.setLng(114.08250974433254);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642342620699672);
        point.setLng(114.08250941092818);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234378899113);
        point.setLng(114.08251091142236);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642344788102132);
        point.setLng(114.0825097444962);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642346456801913);
        point.setLng(114.08251157844926);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234795926726);
        point.setLng(114.08251391253043);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234862761522);
        point.setLng(114.08251557970462);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234745963414);
        point.setLng(114.08251441263688);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642348795709815);
        point.setLng(114.0825170801329);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642348630870487);
        point.setLng(114.08251908067831);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642347464749605);
        point.setLng(114.08251991416702);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642347133210613);
        point.setLng(114.08252191470126);
        pointArrayList.add(point);
        point = new Point();
        // From the previous entry, latitude rises about 1.84e-6 (roughly 0.20 m) and longitude
        // about 4.83e-6 (roughly 0.50 m). This is one of the larger east-west moves in this
        // stretch.
        point.setLat(22.642348971397983);
        point.setLng(114.08252674949762);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234830568491);
        point.setLng(114.08252791644465);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642348307544026);
        point.setLng(114.08252991699995);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642349477228237);
        point.setLng(114.08253291790889);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234931269726);
        point.setLng(114.08253525187857);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642350313977847);
        point.setLng(114.08253641893424);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234897914356);
        point.setLng(114.08253508514386);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642350644743686);
        point.setLng(114.0825335848369);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642352978380547);
        point.setLng(114.08253341827674);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423544809985);
        point.setLng(114.08253591906835);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642354647852784);
        point.setLng(114.08253608579214);
        pointArrayList.add(point);
        point = new Point();
        // Latitude rises about 3.34e-6 (roughly 0.37 m) and longitude about 5.00e-6 (roughly 0.51
        // m). On a flat approximation, which holds at these tiny spans, the step is sqrt(0.37^2 +
        // 0.51^2), about 0.63 m.
        point.setLat(22.642357986486644);
        point.setLng(114.08254108739627);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642357819322722);
        point.setLng(114.08254058724683);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235898730245);
        point.setLng(114.08254175431308);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642359154466348);
        point.setLng(114.08254225446251);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642357651229705);
        point.setLng(114.08253908682023);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642356650568676);
        point.setLng(114.08253858661618);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642356652272);
        point.setLng(114.08254042045759);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235431662206);
        point.setLng(114.08253841975058);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64235415054206);
        point.setLng(114.08253908659111);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642356820674582);
        point.setLng(114.08254225430976);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642358655916322);
        point.setLng(114.08254392155807);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642360990946568);
        point.setLng(114.08254525541334);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642362659024297);
        point.setLng(114.08254642251208);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642365659304144);
        point.setLng(114.08254608928286);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236766031629);
        point.setLng(114.08254675626499);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642368327733106);
        point.setLng(114.08254742315981);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236966287624);
        point.setLng(114.08254909037497);
        pointArrayList.add(point);
        point = new Point();
        // From the previous entry, about 3.17e-6 north (roughly 0.35 m) and 6.34e-6 east (roughly
        // 0.65 m). Longitude here nears the top of the opening cluster's range.
        point.setLat(22.642372836045713);
        point.setLng(114.08255542566694);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642372838211795);
        point.setLng(114.08255775964501);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642375841585874);
        point.setLng(114.08256076066999);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64237550694949);
        point.setLng(114.08255942694663);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423750043759);
        point.setLng(114.08255675951057);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64237450211147);
        point.setLng(114.08255442549965);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642374497778363);
        point.setLng(114.08254975754248);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642371495641125);
        point.setLng(114.0825480902183);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642370328435653);
        point.setLng(114.08254775671632);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642370829926918);
        point.setLng(114.08254925716413);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642370662763174);
        point.setLng(114.08254875701488);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642370161891023);
        point.setLng(114.08254792341822);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64237166295966);
        point.setLng(114.08254875708033);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642372829391224);
        point.setLng(114.08254825701836);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642372828926874);
        point.setLng(114.08254775687998);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642374165772424);
        point.setLng(114.08255125793558);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642373831135473);
        point.setLng(114.08254992421162);
        pointArrayList.add(point);
        point = new Point();
        // Latitude falls about 4.51e-6 (roughly 0.50 m) and longitude about 7.34e-6 (roughly 0.75
        // m). The step is about 0.9 m, a quicker move back after the eastward drift of the
        // preceding entries.
        point.setLat(22.642369323440203);
        point.setLng(114.08254258855374);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236564923962);
        point.setLng(114.0825352529478);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642363979922155);
        point.setLng(114.0825327521452);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64236230673112);
        point.setLng(114.08252608351862);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642360636017894);
        point.setLng(114.08252208229801);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642361970233093);
        point.setLng(114.08252274923726);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642362807913962);
        point.setLng(114.08252725054206);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642360640356774);
        point.setLng(114.08252675026137);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642358473264412);
        point.setLng(114.08252675011953);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642354640417448);
        point.setLng(114.0825280835722);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423536380518);
        point.setLng(114.08252574952535);
        pointArrayList.add(point);
        point = new Point();
        // Latitude drops about 5.50e-6 from the previous entry, roughly 0.61 m. Longitude changes
        // only about 3.2e-6, so the move is mostly southward.
        point.setLat(22.642348134026978);
        point.setLng(114.08252258161869);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234529920715);
        point.setLng(114.08252158115525);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642344297305826);
        point.setLng(114.0825197472467);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234379503755);
        point.setLng(114.08251741323164);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642343629268193);
        point.setLng(114.0825184134989);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234262736661);
        point.setLng(114.08251657959009);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233995738554);
        point.setLng(114.0825135785806);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233628612216);
        point.setLng(114.08250941051358);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642334448241282);
        point.setLng(114.08250490913946);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642334612303724);
        point.setLng(114.08250207502692);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642334445449187);
        point.setLng(114.08250190830286);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233561032827);
        point.setLng(114.0824997411081);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642333611021364);
        point.setLng(114.08250090796935);
        pointArrayList.add(point);
        point = new Point();
        // Latitude dips about 3.17e-6 (roughly 0.35 m) below the previous entry. The next entry
        // returns to within about 3e-10 of the earlier value. This gives a short out-and-back
        // spike in the sequence.
        point.setLat(22.642330441250312);
        point.setLng(114.08249824035124);
        pointArrayList.add(point);
        point = new Point();
        // Almost identical to the entry two positions back: latitude differs by about 3.1e-10 and
        // longitude by about 3.4e-7. Unlike the exact repeats elsewhere, the values are not
        // bit-identical.
        point.setLat(22.64233361071109);
        point.setLng(114.08250057454302);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642333277312275);
        point.setLng(114.08250057452119);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642338615106045);
        point.setLng(114.0825042425597);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233944984393);
        point.setLng(114.08250557631929);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642342625041195);
        point.setLng(114.08251407889435);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642345125842404);
        point.setLng(114.08251441248413);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642348131857226);
        point.setLng(114.0825202476367);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234729867016);
        point.setLng(114.08252058100815);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642342627676644);
        point.setLng(114.08251691301618);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234146047075);
        point.setLng(114.08251657951372);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642342299082724);
        point.setLng(114.08252208109785);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234130136575);
        point.setLng(114.08252474844014);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642341969248058);
        point.setLng(114.08252591547458);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642339971489104);
        point.setLng(114.08252874946385);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642337805946013);
        point.setLng(114.08253041645136);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233580415883);
        point.setLng(114.08252891590404);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642337470533196);
        point.setLng(114.08252824916137);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642342476317722);
        point.setLng(114.08253341758937);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642336140655928);
        point.setLng(114.08253225018441);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642333140841085);
        point.setLng(114.08253308355258);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233030726096);
        point.setLng(114.08253341679291);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233348384103);
        point.setLng(114.08254341977211);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642329651612403);
        point.setLng(114.08254542007496);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233082144929);
        point.setLng(114.08254858769448);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642330320112787);
        point.setLng(114.08254725395942);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642325152585993);
        point.setLng(114.082547420334);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64232481856802);
        point.setLng(114.08254675346099);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642320816698714);
        point.setLng(114.08254558620952);
        pointArrayList.add(point);
        point = new Point();
        // Latitude drops about 6.17e-6 from the previous entry, roughly 0.69 m. The next entry
        // drops a further 7.17e-6, roughly 0.80 m, so this marks the start of a short southward
        // run.
        point.setLat(22.64231464820155);
        point.setLng(114.0825449189546);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230747795981);
        point.setLng(114.08254258450593);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423038107278);
        point.setLng(114.08254275097873);
        pointArrayList.add(point);
        point = new Point();
        // From the previous entry, about 6.66e-6 north (roughly 0.74 m) and 1.20e-5 west (roughly
        // 1.23 m). By sqrt(0.74^2 + 1.23^2), that is a step of about 1.44 m, larger than most of
        // its neighbours.
        point.setLat(22.642310467553376);
        point.setLng(114.0825307480879);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230712736783);
        point.setLng(114.08252407935159);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230445537297);
        point.setLng(114.082518911074);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642303618930722);
        point.setLng(114.08251574347183);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642300283857498);
        point.setLng(114.08251457626227);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642302781402655);
        point.setLng(114.08251140887762);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230344556411);
        point.setLng(114.08250857479871);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642303109839);
        point.setLng(114.08250607408019);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642304938878954);
        point.setLng(114.08250107280591);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423069346172);
        point.setLng(114.08249607154133);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230843460147);
        point.setLng(114.08249573821313);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642305430753318);
        point.setLng(114.08249223703913);
        pointArrayList.add(point);
        point = new Point();
        // Latitude rises about 4.50e-6 (roughly 0.50 m) and longitude falls about 6.33e-6 (roughly
        // 0.65 m). This continues a north-westward drift through the next several entries.
        point.setLat(22.642309925738683);
        point.setLng(114.08248590222986);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642315589481544);
        point.setLng(114.08248156805499);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642319083490868);
        point.setLng(114.08247439961015);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64232341394705);
        point.setLng(114.08247039877241);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642325577931818);
        point.setLng(114.08246706464583);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642323740819535);
        point.setLng(114.08246339682992);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642323072001417);
        point.setLng(114.08246122951114);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642323903944074);
        point.setLng(114.08245956243081);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642327566356176);
        point.setLng(114.08245422783834);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64232706283703);
        point.setLng(114.08245056010746);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642329059497296);
        point.setLng(114.08244655911241);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642330722602466);
        point.setLng(114.08244239138114);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64232938433952);
        point.setLng(114.0824373898843);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642331211651996);
        point.setLng(114.08243055474267);
        pointArrayList.add(point);
        point = new Point();
        // From the previous entry, latitude falls about 6.67e-6 (roughly 0.74 m) and longitude
        // about 2.17e-6 (roughly 0.22 m). The following entries keep heading south.
        point.setLat(22.642324541652076);
        point.setLng(114.08242838702769);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64232054086636);
        point.setLng(114.08242838676584);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642314706542894);
        point.setLng(114.08242855309771);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642311540343925);
        point.setLng(114.08242971988659);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230387170443);
        point.setLng(114.0824292192435);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642302371876823);
        point.setLng(114.08242971928651);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64229987076314);
        point.setLng(114.0824290522679);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64229870355599);
        point.setLng(114.08242871876405);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642295204425263);
        point.setLng(114.08243038567228);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642289373526165);
        point.setLng(114.08243421970579);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642285039341818);
        point.setLng(114.08243421942213);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6422782071565);
        point.setLng(114.08243688639378);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6422752092126);
        point.setLng(114.08243972032967);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642273044765332);
        point.setLng(114.08244255431975);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642269546255896);
        point.setLng(114.08244488808133);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642267882839334);
        point.setLng(114.08244872238494);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642266384566494);
        point.setLng(114.08245088956319);
        pointArrayList.add(point);
        point = new Point();
        // This latitude, 22.642266217089546, is the smallest in the whole list. Code that computes
        // a bounding box over these points will take its southern edge from here.
        point.setLat(22.642266217089546);
        point.setLng(114.08245005598444);
        pointArrayList.add(point);
        point = new Point();
        // A jump of about 2.70e-5 north (roughly 3.0 m) and 1.32e-5 west (roughly 1.35 m), about
        // 3.3 m in all. That is far larger than the sub-metre steps just before it.
        point.setLat(22.64229321010229);
        point.setLng(114.08243688737572);
        pointArrayList.add(point);
        point = new Point();
        // A second large move: about 2.58e-5 north (roughly 2.88 m) and 1.07e-5 west (roughly 1.10
        // m). After this the sequence settles back into sub-metre steps.
        point.setLat(22.64231903854783);
        point.setLng(114.08242621938888);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233253543824);
        point.setLng(114.08242005186256);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642333363951032);
        point.setLng(114.08241471707451);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642334359317775);
        point.setLng(114.0824095490099);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233785922624);
        point.setLng(114.08240871566953);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64234085856897);
        point.setLng(114.08240738215468);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642339024875483);
        point.setLng(114.08240738203466);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642338858176075);
        point.setLng(114.08240738202376);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642338523686398);
        point.setLng(114.08240621500451);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642339525129536);
        point.setLng(114.0824075487813);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642339524350366);
        point.setLng(114.08240671521173);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642337691747706);
        point.setLng(114.08240788208911);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233435885032);
        point.setLng(114.08240904886821);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642333360679434);
        point.setLng(114.0824112160833);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642328030504665);
        point.setLng(114.08241571700846);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642324366077144);
        point.setLng(114.08241888433125);
        pointArrayList.add(point);
        point = new Point();
        // Latitude drops about 9.67e-6 (roughly 1.08 m) from the previous entry. Longitude changes
        // by about 2.3e-6.
        point.setLat(22.64231469533112);
        point.setLng(114.08241654970483);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642313864793394);
        point.setLng(114.08241971721297);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64231153084601);
        point.setLng(114.08241955034642);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230703245385);
        point.setLng(114.08242221747267);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64231053625548);
        point.setLng(114.08242555197738);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230953963976);
        point.setLng(114.08242938632819);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642307538935594);
        point.setLng(114.08242905276978);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230220626705);
        point.setLng(114.0824308862717);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64229570965959);
        point.setLng(114.0824358872573);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642294873983793);
        point.setLng(114.08243355321103);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64229287514731);
        point.setLng(114.08243522021706);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642295540158834);
        point.setLng(114.08243288639986);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64229887476939);
        point.setLng(114.0824335534729);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64230271290175);
        point.setLng(114.08243788827964);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642301882983325);
        point.setLng(114.08244172263909);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642303887109613);
        point.setLng(114.08244572389691);
        pointArrayList.add(point);
        point = new Point();
        // Latitude barely moves (about 8.4e-7), while longitude rises about 8.00e-6, roughly 0.82
        // m. The step is nearly due east.
        point.setLat(22.642304728071412);
        point.setLng(114.08245372620298);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642309225689772);
        point.setLng(114.0824502255129);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64231322320939);
        point.setLng(114.08244672478952);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642315553734445);
        point.setLng(114.08244322395643);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642314053128683);
        point.setLng(114.08244289043098);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642315050835865);
        point.setLng(114.08244022307822);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642317216216576);
        point.setLng(114.08243838936984);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642320381482335);
        point.setLng(114.0824362222994);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642322045675073);
        point.setLng(114.08243322156204);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64232104314391);
        point.setLng(114.08243072079085);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64231720859063);
        point.setLng(114.08243022039873);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.6423148732423);
        point.setLng(114.08242855310863);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642313702142815);
        point.setLng(114.08242405176074);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642310033821683);
        point.setLng(114.08242305123801);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642312867244378);
        point.setLng(114.08242255128212);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642312201225348);
        point.setLng(114.08242338480741);
        pointArrayList.add(point);
        point = new Point();



        // Set in the same way as every other entry: a fresh Point was created just above, and its
        // latitude is set first, then its longitude, then it is appended. The order of the two
        // setters does not change the result.
        point.setLat(22.642315202437445);
        point.setLng(114.08242405185894);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.642314536574055);
        point.setLng(114.08242505209793);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.642314702183523);
        point.setLng(114.0824238851124);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.642315035738044);
        point.setLng(114.08242405184802);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.64231470311776);
        point.setLng(114.08242488539507);
        pointArrayList.add(point);
        point = new Point();





        // Latitude moves by only about 3.3e-7 from the previous entry. Longitude rises about
        // 2.0e-6 (roughly 0.21 m).
        point.setLat(22.642314371587283);
        point.setLng(114.0824268859384);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64231387257885);
        point.setLng(114.08242805290193);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642317037376507);
        point.setLng(114.08242538568913);
        pointArrayList.add(point);
        point = new Point();





        point.setLat(22.642315536614777);
        point.setLng(114.08242488544963);
        pointArrayList.add(point);
        point = new Point();





        point.setLat(22.642315033090828);
        point.setLng(114.0824212177136);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64231669899473);
        point.setLng(114.08242005082607);
        pointArrayList.add(point);
        point = new Point();
        // About 9.16e-6 north (roughly 1.02 m) and 5.0e-6 west (roughly 0.51 m) of the previous
        // entry. The next two entries also move north by similar amounts.
        point.setLat(22.642325862789296);
        point.setLng(114.08241505001124);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233086221367);
        point.setLng(114.08241338319999);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233686167859);
        point.setLng(114.08241154974019);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.64233569540593);
        point.setLng(114.0824122165193);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642333862335626);
        point.setLng(114.08241288325479);
        pointArrayList.add(point);
        point = new Point();
        point.setLat(22.642330195416044);
        point.setLng(114.08241338315635);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642326530677316);
        point.setLng(114.0824162170518);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64232753414457);
        point.setLng(114.08241971810763);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642325203778874);
        point.setLng(114.08242338565843);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642327037628046);
        point.setLng(114.08242355249222);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64233237154191);
        point.setLng(114.08242305270001);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.642337037723827);
        point.setLng(114.08242155258138);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642342202290706);
        point.setLng(114.08241821864337);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642345866562433);
        point.setLng(114.08241488460665);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642348034433624);
        point.setLng(114.08241571831772);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.64235020012398);
        point.setLng(114.0824142180349);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.64235286809344);
        point.setLng(114.08241505177874);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642355869617468);
        point.setLng(114.0824160522582);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642356869502397);
        point.setLng(114.08241571889597);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.64235820294192);
        point.setLng(114.08241555226941);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.64235903581589);
        point.setLng(114.08241488546857);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642362870058154);
        point.setLng(114.08241505243336);
        pointArrayList.add(point);
        point = new Point();


        // Latitude rises about 4.33e-6 (roughly 0.48 m) and longitude falls about 1.67e-6 (roughly
        // 0.17 m). This is part of a steady northward creep of sub-metre steps.
        point.setLat(22.642367202685087);
        point.setLng(114.08241338557848);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642370035951966);
        point.setLng(114.08241271890847);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642372869997804);
        point.setLng(114.08241288580783);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642377203092032);
        point.setLng(114.0824117190944);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642378703542576);
        point.setLng(114.08241188590645);
        pointArrayList.add(point);
        point = new Point();




        // The same coordinates appear again in the very next block, so these two list positions
        // hold equal values in separate Point objects. A step computed between them has zero
        // length.
        point.setLat(22.642380203681522);
        point.setLng(114.08241171929077);
        pointArrayList.add(point);
        point = new Point();




        // Bit-for-bit equal to the previous entry's literals. Any per-step division by distance,
        // or any heading derived from this pair, has to cope with a zero-length step.
        point.setLat(22.642380203681522);
        point.setLng(114.08241171929077);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.642381370421635);
        point.setLng(114.08241155265327);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.642380870479183);
        point.setLng(114.08241171933442);
        pointArrayList.add(point);
        point = new Point();



        point.setLat(22.64238087125817);
        point.setLng(114.08241255290378);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.64238220609981);
        point.setLng(114.082413886702);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.64238554039972);
        point.setLng(114.08241422034791);
        pointArrayList.add(point);
        point = new Point();


        // About 6.00e-6 north of the previous entry, roughly 0.67 m, with longitude falling about
        // 1.33e-6.
        point.setLat(22.642391540332472);
        point.setLng(114.0824128870298);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642396207448826);
        point.setLng(114.08241238719367);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.64239804098665);
        point.setLng(114.08241222059982);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642399375828337);
        point.setLng(114.08241355439804);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642400376647988);
        point.setLng(114.08241422131896);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642401043757232);
        point.setLng(114.0824145547903);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642402876360375);
        point.setLng(114.0824133879133);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642402377352596);
        point.setLng(114.08241455487759);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642398046906003);
        point.setLng(114.08241855572604);
        pointArrayList.add(point);
        point = new Point();


        point.setLat(22.642399714990415);
        point.setLng(114.08241972283186);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642396217261435);
        point.setLng(114.08242289016492);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64239338430559);
        point.setLng(114.08242389026215);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642389887665818);
        point.setLng(114.08242822459084);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64238555830634);
        point.setLng(114.08243339243262);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642384727766157);
        point.setLng(114.0824365599382);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642385895595744);
        point.setLng(114.08243756029663);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64238023217209);
        point.setLng(114.08244222790792);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64238373332655);
        point.setLng(114.08244272827793);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642383737526455);
        point.setLng(114.08244722954542);
        pointArrayList.add(point);
        point = new Point();




        // Longitude rises about 7.84e-6 from the previous entry, roughly 0.81 m, while latitude
        // falls about 9.9e-7. This is one of the larger eastward moves in this run.
        point.setLat(22.642382744638738);
        point.setLng(114.08245506501737);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642381082152877);
        point.setLng(114.0824598996001);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237891832445);
        point.setLng(114.08246340044128);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237825463483);
        point.setLng(114.08246673466667);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237675713691);
        point.setLng(114.08246973541013);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237575989217);
        point.setLng(114.08247290289927);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237426115081);
        point.setLng(114.08247456993489);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642374596102893);
        point.setLng(114.0824762370904);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237476218102);
        point.setLng(114.08247557024787);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237576455193);
        point.setLng(114.08247790430032);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642376100435506);
        point.setLng(114.08248057173554);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642374437167877);
        point.setLng(114.0824845727459);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642376438802877);
        point.setLng(114.08248590658314);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642379273469167);
        point.setLng(114.08248674033503);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237977605111);
        point.setLng(114.08248940778003);
        pointArrayList.add(point);
        point = new Point();




        // About 4.50e-6 north (roughly 0.50 m) and 3.50e-6 east (roughly 0.36 m) of the previous
        // entry.
        point.setLat(22.642384280194726);
        point.setLng(114.0824929090527);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642386614296953);
        point.setLng(114.08249324263191);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642386617245382);
        point.setLng(114.08249641018296);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64238678673764);
        point.setLng(114.08249941103126);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642388455903742);
        point.setLng(114.0825017451247);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642388290910667);
        point.setLng(114.08250357895845);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64239029300988);
        point.setLng(114.08250541293387);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64239112697227);
        point.setLng(114.0825059131278);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642391793769942);
        point.setLng(114.08250591317145);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642390795124346);
        point.setLng(114.08250758023716);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64239062904526);
        point.setLng(114.08250824707868);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64239129646325);
        point.setLng(114.08250891397475);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642386964914483);
        point.setLng(114.08251174781358);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642383633406848);
        point.setLng(114.08251441500447);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642381635029192);
        point.setLng(114.08251658214316);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642380969781644);
        point.setLng(114.08251824922984);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642381303800494);
        point.setLng(114.08251891610375);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642380138454527);
        point.setLng(114.08252058315753);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64238013891949);
        point.setLng(114.08252108329654);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642378806718973);
        point.setLng(114.08252258362623);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6423766413312);
        point.setLng(114.08252441732722);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642374642332804);
        point.setLng(114.08252591761304);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237514320578);
        point.setLng(114.08252675121058);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642374977745863);
        point.setLng(114.08252808490329);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642374645431534);
        point.setLng(114.08252925187206);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642373980647776);
        point.setLng(114.08253141909651);
        pointArrayList.add(point);
        point = new Point();




        // About 5.50e-6 south (roughly 0.61 m) and 3.67e-6 east (roughly 0.38 m) of the previous
        // entry, about 0.72 m in all.
        point.setLat(22.64236848297477);
        point.setLng(114.08253508642039);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236731824708);
        point.setLng(114.08253742032439);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642367987057845);
        point.setLng(114.08253958763525);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642367488508015);
        point.setLng(114.08254125473101);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642366990267696);
        point.setLng(114.0825432552523);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236765876829);
        point.setLng(114.08254508913694);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642367493307287);
        point.setLng(114.08254642282849);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642368494896882);
        point.setLng(114.08254792330911);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236766263805);
        point.setLng(114.08254925695682);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236782964701);
        point.setLng(114.08254959039328);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642367330013084);
        point.setLng(114.08255009049888);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236683115295);
        point.setLng(114.08255142416827);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642366164819567);
        point.setLng(114.08255192426292);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236549925991);
        point.setLng(114.08255325792128);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236566735198);
        point.setLng(114.08255475834686);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642365334572077);
        point.setLng(114.08255542517597);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642364002059843);
        point.setLng(114.08255659207775);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642363335107472);
        point.setLng(114.08255642532139);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642362834545064);
        point.setLng(114.08255592515049);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642363000935024);
        point.setLng(114.08255559173595);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642363668351575);
        point.setLng(114.08255625863049);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642364669012217);
        point.setLng(114.08255675883412);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642365169265172);
        point.setLng(114.08255692557957);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642364836330497);
        point.setLng(114.08255742569588);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642364169842267);
        point.setLng(114.08255775907767);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6423630032558);
        point.setLng(114.08255809242671);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642362837329916);
        point.setLng(114.08255892597933);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236250439519);
        point.setLng(114.08255942609561);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642362505323362);
        point.setLng(114.08256042637177);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236150590033);
        point.setLng(114.08256125986973);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642362006617297);
        point.setLng(114.08256192675319);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642361840072567);
        point.setLng(114.08256209345495);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642362841197095);
        point.setLng(114.08256309379644);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236200770003);
        point.setLng(114.0825630937419);
        pointArrayList.add(point);
        point = new Point();




        // The next entry repeats these exact literals, giving another zero-length step between
        // adjacent list positions.
        point.setLat(22.642361175130972);
        point.setLng(114.08256409396331);
        pointArrayList.add(point);
        point = new Point();




        // Identical to the previous entry: 22.642361175130972 and 114.08256409396331.
        point.setLat(22.642361175130972);
        point.setLng(114.08256409396331);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236434211049);
        point.setLng(114.0825637607453);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642365676015128);
        point.setLng(114.0825640942579);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642366843684325);
        point.setLng(114.08256492789756);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236701069305);
        point.setLng(114.08256526133378);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64236901108602);
        point.setLng(114.08256526146471);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237017798192);
        point.setLng(114.08256526154109);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642372011211506);
        point.setLng(114.08256476152313);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237301032535);
        point.setLng(114.08256359459997);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64237717626399);
        point.setLng(114.08256192774604);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642380509324205);
        point.setLng(114.08256092768816);
        pointArrayList.add(point);
        point = new Point();




        // The steps grow here. This entry is about 1.45e-5 north (roughly 1.61 m) and 8.50e-6 west
        // (roughly 0.87 m) of the previous one, about 1.83 m in all.
        point.setLat(22.642395004282854);
        point.setLng(114.0825524262887);
        pointArrayList.add(point);
        point = new Point();




        // A further 1.03e-5 north (roughly 1.15 m) and about 8.7e-6 west (roughly 0.89 m). From
        // here the sequence moves steadily rather than jittering in place.
        point.setLat(22.642405331598166);
        point.setLng(114.0825437579002);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642412659714502);
        point.setLng(114.08253658972765);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64241748950604);
        point.setLng(114.08253175537);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642420652922077);
        point.setLng(114.08252758775392);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642422317747087);
        point.setLng(114.08252525388157);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64242398257186);
        point.setLng(114.08252292000897);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642426814447358);
        point.setLng(114.08252075292548);
        pointArrayList.add(point);
        point = new Point();




        // Latitude rises about 9.00e-6 (roughly 1.00 m) from the previous entry, while longitude
        // rises only about 2.2e-6.
        point.setLat(22.64243581823111);
        point.setLng(114.08252292078362);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642441647751372);
        point.setLng(114.08251758634916);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64245398505921);
        point.setLng(114.08251925428678);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642466982344246);
        point.setLng(114.08251358689442);
        pointArrayList.add(point);
        point = new Point();




        // About 3.67e-5 north of the previous entry, roughly 4.08 m. This is the start of a long
        // run where each step covers several metres, mostly northward.
        point.setLat(22.64250365187875);
        point.setLng(114.08250892132845);
        pointArrayList.add(point);
        point = new Point();




        // About 3.93e-5 north (roughly 4.38 m) and 6.2e-6 east (roughly 0.63 m) of the previous
        // entry.
        point.setLat(22.642542998684586);
        point.setLng(114.08251509228717);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64258484319248);
        point.setLng(114.08251826257344);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642631688221005);
        point.setLng(114.08252093304759);
        pointArrayList.add(point);
        point = new Point();




        // About 5.27e-5 north, roughly 5.86 m. In this stretch the step length keeps increasing
        // from one entry to the next.
        point.setLat(22.642684368508256);
        point.setLng(114.08252443746815);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642741045402246);
        point.setLng(114.08252344089989);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64279556047494);
        point.setLng(114.08252811243074);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64285356957809);
        point.setLng(114.08252561553331);
        pointArrayList.add(point);
        point = new Point();




        // About 6.32e-5 north (roughly 7.03 m) and 1.30e-5 east (roughly 1.34 m) of the previous
        // entry, about 7.2 m in all.
        point.setLat(22.64291676077693);
        point.setLng(114.08253862327591);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.642979437631364);
        point.setLng(114.08253629339812);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643044121698672);
        point.setLng(114.0825412990174);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64310547054019);
        point.setLng(114.08254497071479);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643171488985573);
        point.setLng(114.08255080998315);
        pointArrayList.add(point);
        point = new Point();




        // About 7.10e-5 north of the previous entry (roughly 7.91 m), with longitude up about
        // 1.35e-5 (roughly 1.39 m).
        point.setLat(22.643242515537956);
        point.setLng(114.08256431836092);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643311366645147);
        point.setLng(114.08256882410845);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64336887553464);
        point.setLng(114.08256616047058);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643431054955638);
        point.setLng(114.0825666646783);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64349556740284);
        point.setLng(114.08256633547558);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643560576860633);
        point.setLng(114.08256267205239);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643632091476785);
        point.setLng(114.08256317687123);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643698599849248);
        point.setLng(114.08255801313139);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64377312388781);
        point.setLng(114.08256802076885);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643841309475267);
        point.setLng(114.08257386017274);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6439136625596);
        point.setLng(114.0825796998478);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.643979177869248);
        point.setLng(114.08258220482381);
        pointArrayList.add(point);
        point = new Point();




        // About 7.47e-5 north (roughly 8.31 m) and 1.42e-5 east (roughly 1.46 m) of the previous
        // entry.
        point.setLat(22.644053872482367);
        point.setLng(114.08259638027118);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6441332366924);
        point.setLng(114.08261272327414);
        pointArrayList.add(point);
        point = new Point();




        // This longitude, 114.08261806211429, is the largest in the whole list, so it sets the
        // eastern edge of any bounding box. The next entry starts moving west.
        point.setLat(22.64419508724293);
        point.setLng(114.08261806211429);
        pointArrayList.add(point);
        point = new Point();




        // Longitude now falls by about 3.0e-5 (roughly 3.1 m), while latitude keeps rising by
        // about 6.5e-5 (roughly 7.3 m). The eastward drift of the previous run reverses here.
        point.setLat(22.644260239069126);
        point.setLng(114.08258805815751);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.644331061437803);
        point.setLng(114.08256105535712);
        pointArrayList.add(point);
        point = new Point();




        // About 9.42e-5 north (roughly 10.5 m) and 2.42e-5 west (roughly 2.48 m) of the previous
        // entry, about 10.8 m in all.
        point.setLat(22.644425224386907);
        point.setLng(114.08253688816855);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.644516376797622);
        point.setLng(114.0825020511162);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.644593512541814);
        point.setLng(114.08245237558812);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64468382744524);
        point.setLng(114.08241337049395);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.644767316177433);
        point.setLng(114.08238353415727);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64484014389453);
        point.setLng(114.08236203279509);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.644896483776662);
        point.setLng(114.08235703505432);
        pointArrayList.add(point);
        point = new Point();




        // Steps shorten around here. This one is about 3.73e-5 north (roughly 4.16 m) and 8.8e-6
        // west (roughly 0.91 m).
        point.setLat(22.644933816276595);
        point.setLng(114.08234820163788);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64496465826216);
        point.setLng(114.0823508710865);
        pointArrayList.add(point);
        point = new Point();




        // About 2.60e-5 north (roughly 2.90 m) and 7.0e-6 east (roughly 0.72 m) of the previous
        // entry.
        point.setLat(22.644990670012266);
        point.setLng(114.08235787479087);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.645015503459145);
        point.setLng(114.08235270827247);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.645070350551237);
        point.setLng(114.08235571272044);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64512835791552);
        point.setLng(114.08235121523039);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64519687175636);
        point.setLng(114.08235138642941);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.645268064830006);
        point.setLng(114.08236439480478);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.645349094450346);
        point.setLng(114.08237873752906);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.645424792319563);
        point.setLng(114.08239591403263);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.645502316714925);
        point.setLng(114.08240542180278);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64557783712956);
        point.setLng(114.08241109501867);
        pointArrayList.add(point);
        point = new Point();




        // About 9.17e-5 north (roughly 10.2 m) and 2.72e-5 west (roughly 2.79 m) of the previous
        // entry. The westward component grows from here on.
        point.setLat(22.645669496745633);
        point.setLng(114.08238392663924);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.645762336668717);
        point.setLng(114.08237109572735);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64585266171741);
        point.setLng(114.08234292692205);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64594415129301);
        point.setLng(114.08231225743518);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646039147025437);
        point.setLng(114.08228742315374);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646131132407145);
        point.setLng(114.08225225230944);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64622294192062);
        point.setLng(114.0822074118976);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646320436967997);
        point.setLng(114.08218141064519);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646413428409424);
        point.setLng(114.08215257489486);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646507920915596);
        point.setLng(114.08212457278383);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64659924814841);
        point.setLng(114.08209873774098);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646686416877216);
        point.setLng(114.08208240523653);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646777099133292);
        point.setLng(114.08207957699187);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64686427261766);
        point.setLng(114.08206824597171);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.646941279604306);
        point.setLng(114.08205924831363);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.647021777789206);
        point.setLng(114.0820402478725);
        pointArrayList.add(point);
        point = new Point();




        // About 7.70e-5 north (roughly 8.57 m) and 4.45e-5 west (roughly 4.57 m), about 9.7 m in
        // all.
        point.setLat(22.647098750961156);
        point.setLng(114.08199573946885);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64718590598534);
        point.setLng(114.0819650691886);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.647263028015345);
        point.setLng(114.08190205495183);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.647345159848527);
        point.setLng(114.08184837708359);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64741276021627);
        point.setLng(114.08176518887922);
        pointArrayList.add(point);
        point = new Point();




        // About 7.26e-5 north (roughly 8.08 m) and 8.72e-5 west (roughly 8.96 m) of the previous
        // entry. By sqrt(8.08^2 + 8.96^2) that is about 12.1 m, heading roughly north-west.
        point.setLat(22.647485357423108);
        point.setLng(114.08167799939818);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.647555458161765);
        point.setLng(114.08159531084118);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.647631573300004);
        point.setLng(114.08152646019293);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64771634948871);
        point.setLng(114.08145027413886);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64779929155832);
        point.setLng(114.08137392096536);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64788523907133);
        point.setLng(114.08130273611488);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.647968354597975);
        point.setLng(114.0812337182396);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.648053467850527);
        point.setLng(114.08116219941044);
        pointArrayList.add(point);
        point = new Point();




        // About 8.91e-5 north (roughly 9.92 m) and 8.02e-5 west (roughly 8.24 m) of the previous
        // entry, about 12.9 m in all. This is among the longest steps in the list.
        point.setLat(22.648142573082488);
        point.setLng(114.08108201092801);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64822583536821);
        point.setLng(114.0809936522246);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64830711894133);
        point.setLng(114.0809273008229);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.648391227198566);
        point.setLng(114.08085194617809);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.648485181965782);
        point.setLng(114.08078792933291);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.648568455596436);
        point.setLng(114.0807119072232);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.648649231003414);
        point.setLng(114.08063838559461);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64873001448309);
        point.setLng(114.08057303340769);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.648814140629863);
        point.setLng(114.08051635114397);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64889409895452);
        point.setLng(114.08045950172499);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.648974224014477);
        point.setLng(114.08040281889289);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64904901297571);
        point.setLng(114.08034463498569);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64911730080761);
        point.setLng(114.08028678395337);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649180087027645);
        point.setLng(114.08022859893919);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64923720872492);
        point.setLng(114.080173748027);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649289328923732);
        point.setLng(114.08011856318006);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649341445698767);
        point.setLng(114.08006021026931);
        pointArrayList.add(point);
        point = new Point();




        // About 5.13e-5 north (roughly 5.71 m) and 6.24e-5 west (roughly 6.41 m) of the previous
        // entry, about 8.6 m in all.
        point.setLat(22.64939272465289);
        point.setLng(114.07999785554838);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649444334748882);
        point.setLng(114.07993349986138);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649496104726488);
        point.setLng(114.07986280809148);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649554040838694);
        point.setLng(114.07979061587535);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649616309011645);
        point.setLng(114.079716589607);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649676571950607);
        point.setLng(114.0796382278136);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649740342063424);
        point.setLng(114.07956620194595);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.64980711008248);
        point.setLng(114.0794918417093);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649874878601235);
        point.setLng(114.07941798148876);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.649940982910174);
        point.setLng(114.07934695545055);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650013932300492);
        point.setLng(114.07928576720741);
        pointArrayList.add(point);
        point = new Point();




        // About 8.48e-5 north (roughly 9.44 m) and 4.88e-5 west (roughly 5.02 m) of the previous
        // entry.
        point.setLat(22.650098730571944);
        point.setLng(114.07923691825914);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65017603025868);
        point.setLng(114.07919090327793);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650248333330303);
        point.setLng(114.0791490563645);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650302472956017);
        point.setLng(114.0791137110429);
        pointArrayList.add(point);
        point = new Point();




        // The steps shrink fast over the next few entries. This one is about 3.68e-5 north
        // (roughly 4.10 m), the next about 2.18e-5 (roughly 2.43 m), then about 1.13e-5 (roughly
        // 1.26 m).
        point.setLat(22.650339293313152);
        point.setLng(114.07909470507641);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650361116705334);
        point.setLng(114.07908136728302);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650372447678595);
        point.setLng(114.07907703277577);
        pointArrayList.add(point);
        point = new Point();




        // Latitude moves only about 8.3e-7 here, roughly 0.09 m. The sequence settles into another
        // tight cluster for many entries.
        point.setLat(22.650373276850548);
        point.setLng(114.07907303106101);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650373608266335);
        point.setLng(114.07907119693832);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65037343975962);
        point.setLng(114.07906952952315);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650374273083933);
        point.setLng(114.07906936283729);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650374271458652);
        point.setLng(114.07906786217332);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650375605066486);
        point.setLng(114.07906786226062);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65037627096743);
        point.setLng(114.07906702860203);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650376937229545);
        point.setLng(114.0790665284243);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650377770012028);
        point.setLng(114.07906586151704);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650376934159137);
        point.setLng(114.07906369383639);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65037810052412);
        point.setLng(114.07906319369133);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650378933306506);
        point.setLng(114.07906252678393);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650379266166563);
        point.setLng(114.0790620265843);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650378931680773);
        point.setLng(114.0790610261195);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650378263251017);
        point.setLng(114.07905952541131);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650379431061133);
        point.setLng(114.07906035919024);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650380598329285);
        point.setLng(114.07906069274762);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65038126495256);
        point.setLng(114.07906052605077);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65038259910234);
        point.setLng(114.07906102635957);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650383265364333);
        point.setLng(114.0790605261817);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650387268355548);
        point.setLng(114.07906252732953);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650389102608237);
        point.setLng(114.07906302767101);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650389768689642);
        point.setLng(114.07906236075272);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65039010136907);
        point.setLng(114.07906169381258);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6503914358801);
        point.setLng(114.07906252760232);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65039527325387);
        point.setLng(114.07906552918185);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65039443956835);
        point.setLng(114.07906536238683);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650395439593634);
        point.setLng(114.07906519571183);
        pointArrayList.add(point);
        point = new Point();




        // The next entry repeats these exact literals, 22.650396440521973 and 114.07906586273916,
        // so another zero-length step follows.
        point.setLat(22.650396440521973);
        point.setLng(114.07906586273916);
        pointArrayList.add(point);
        point = new Point();




        // Identical to the previous entry. The list keeps both.
        point.setLat(22.650396440521973);
        point.setLng(114.07906586273916);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650398108796026);
        point.setLng(114.07906703003147);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650398276399986);
        point.setLng(114.07906786374461);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650398276761166);
        point.setLng(114.07906819722551);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65039894464862);
        point.setLng(114.07906919771179);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650398778128217);
        point.setLng(114.07906936444131);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65039961235545);
        point.setLng(114.07907003145759);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650400946324474);
        point.setLng(114.07907036502574);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650402614598306);
        point.setLng(114.0790715323178);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650403615707024);
        point.setLng(114.07907236608533);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650405284522403);
        point.setLng(114.07907403359847);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650406285811574);
        point.setLng(114.07907503410631);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65040478369725);
        point.setLng(114.07907336660415);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650403781324634);
        point.setLng(114.07907136565377);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650404614829558);
        point.setLng(114.07907136570833);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650404447045155);
        point.setLng(114.07907036525489);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6504031112703);
        point.setLng(114.07906836428239);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650404112559716);
        point.setLng(114.0790693647905);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650404612120926);
        point.setLng(114.07906886460192);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650402943124572);
        point.setLng(114.07906703034791);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650402609542);
        point.setLng(114.07906686358564);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650406447456977);
        point.setLng(114.07907036538583);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650411118695807);
        point.setLng(114.07907370049959);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650414454159893);
        point.setLng(114.079075034641);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650419790577352);
        point.setLng(114.07907686913435);
        pointArrayList.add(point);
        point = new Point();




        // About 1.33e-5 north (roughly 1.48 m) and 9.3e-6 west (roughly 0.96 m) of the previous
        // entry. This marks the end of the tight cluster.
        point.setLat(22.65043311654512);
        point.setLng(114.0790675325443);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65045977967276);
        point.setLng(114.07905919726616);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65048475608264);
        point.setLng(114.07903268714465);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650529735858875);
        point.setLng(114.07900551133551);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65058004441802);
        point.setLng(114.07897316686422);
        pointArrayList.add(point);
        point = new Point();




        // About 6.00e-5 north (roughly 6.68 m) and 4.02e-5 west (roughly 4.13 m) of the previous
        // entry, about 7.9 m in all.
        point.setLat(22.650640013060418);
        point.setLng(114.07893298612672);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650704309678083);
        point.setLng(114.0788871363736);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650775269693032);
        point.setLng(114.07883711840113);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650848224535828);
        point.setLng(114.07878209816073);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.650916840445);
        point.setLng(114.07872290891454);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65098461921148);
        point.setLng(114.07866055131872);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65105472481653);
        point.setLng(114.07859202415722);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651129828853964);
        point.setLng(114.07852132941923);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65120592825557);
        point.setLng(114.07844646587715);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65128069417898);
        point.setLng(114.07837193547476);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651356805205477);
        point.setLng(114.07830790992548);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651422751391983);
        point.setLng(114.07824755194942);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65148119717875);
        point.setLng(114.07818836054196);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651543149914712);
        point.setLng(114.07813483862427);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65160042418549);
        point.setLng(114.07807181161496);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651668033761403);
        point.setLng(114.07800878509472);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651726294109334);
        point.setLng(114.0779335850744);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6517800456982);
        point.setLng(114.07785171449267);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651842297999494);
        point.setLng(114.07776917714874);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651907715041006);
        point.setLng(114.07768463867505);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.651972797988048);
        point.setLng(114.07759976633885);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652034378936186);
        point.setLng(114.07751405967088);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652092126399104);
        point.setLng(114.07742918617292);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652150885543655);
        point.setLng(114.07735448439381);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6521983196032);
        point.setLng(114.07728911986122);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652242937798228);
        point.setLng(114.07723942990253);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652297911774426);
        point.setLng(114.07720724979565);
        pointArrayList.add(point);
        point = new Point();




        // This longitude, 114.07718724201263, is the smallest in the whole list, so it sets the
        // western edge of any bounding box. The following entries move east again.
        point.setLat(22.652341230807846);
        point.setLng(114.07718724201263);
        pointArrayList.add(point);
        point = new Point();




        // Longitude rises about 5.3e-6 (roughly 0.55 m) after a long westward run. Latitude rises
        // about 4.28e-5 (roughly 4.77 m).
        point.setLat(22.652384079278775);
        point.setLng(114.07719258098396);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65243278114232);
        point.setLng(114.07721409558035);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652481658226588);
        point.setLng(114.07724294737872);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65251053498508);
        point.setLng(114.07727513292001);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6525337330124);
        point.setLng(114.07729797979857);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652560941327398);
        point.setLng(114.0773289978686);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652583969702604);
        point.setLng(114.07734934336894);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652598143572792);
        point.setLng(114.07735301288353);
        pointArrayList.add(point);
        point = new Point();




        // Longitude falls about 6.5e-6 (roughly 0.67 m) while latitude rises about 8.2e-6 (roughly
        // 0.91 m). This is a brief westward wobble inside an eastward stretch.
        point.setLat(22.65260630440668);
        point.setLng(114.07734651001333);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652613314174);
        point.setLng(114.07735368089224);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652623985962123);
        point.setLng(114.07735618289952);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652642343972666);
        point.setLng(114.07737419351558);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6526602063015);
        point.setLng(114.07739603941695);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652692403776197);
        point.setLng(114.07741688571365);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652728601682323);
        point.setLng(114.07743739874523);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652786328293107);
        point.setLng(114.07747892404768);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65283838794231);
        point.setLng(114.0775212826612);
        pointArrayList.add(point);
        point = new Point();




        // About 5.91e-5 north (roughly 6.58 m) and 5.75e-5 east (roughly 5.91 m) of the previous
        // entry, about 8.85 m in all.
        point.setLat(22.652897466412234);
        point.setLng(114.07757881610183);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.652956023797763);
        point.setLng(114.07761817340845);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653022091278235);
        point.setLng(114.07766503495192);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653083137415926);
        point.setLng(114.0776942204376);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653144210175117);
        point.setLng(114.07774675101581);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65320094344937);
        point.setLng(114.07779477891792);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653262500540688);
        point.setLng(114.0778336357703);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653301039686028);
        point.setLng(114.07786098530173);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653334076324047);
        point.setLng(114.07788716718957);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65337545443929);
        point.setLng(114.07791901907454);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653420164655124);
        point.setLng(114.07794920363739);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653455528415442);
        point.setLng(114.07796954935131);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653494232976648);
        point.setLng(114.07799589822513);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653518095606824);
        point.setLng(114.07801741038246);
        pointArrayList.add(point);
        point = new Point();




        // Latitude falls about 8.2e-6 (roughly 0.91 m) from the previous entry, a short step back.
        // The next entry moves north again.
        point.setLat(22.65350991969528);
        point.setLng(114.07801073989756);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653519762246063);
        point.setLng(114.07801707699412);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65352427241527);
        point.setLng(114.07802524797499);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653537291137187);
        point.setLng(114.07803942245809);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653544631463326);
        point.setLng(114.07804425864578);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653548970971713);
        point.setLng(114.07804892788747);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6535541392854);
        point.setLng(114.07804942847118);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653550798481668);
        point.setLng(114.07804342530693);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65355212588551);
        point.setLng(114.07803792269223);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653550113044556);
        point.setLng(114.078026917153);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653548264263115);
        point.setLng(114.07801357713649);
        pointArrayList.add(point);
        point = new Point();




        // Latitude is almost unchanged (about 2.4e-8), while longitude falls about 2.15e-5
        // (roughly 2.21 m). The step is almost due west.
        point.setLat(22.653548239956073);
        point.setLng(114.07799206653573);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653542047481057);
        point.setLng(114.07797038876029);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653538193905487);
        point.setLng(114.07795321334525);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653533672943833);
        point.setLng(114.07793553762454);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65353148768116);
        point.setLng(114.07791952953691);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65353247938277);
        point.setLng(114.07791202587364);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653528136063557);
        point.setLng(114.0779040216097);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653522620153563);
        point.setLng(114.07789101477523);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653526118426626);
        point.setLng(114.0778888472579);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653540282572724);
        point.setLng(114.07788401244245);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653544104213005);
        point.setLng(114.07787300720528);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653542264813563);
        point.setLng(114.07786800458874);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653546932837003);
        point.setLng(114.07786833839408);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653549760133885);
        point.setLng(114.07786250233228);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653549425025545);
        point.setLng(114.07786100156089);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653548592464894);
        point.setLng(114.0778618352561);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65354292536855);
        point.setLng(114.07786250188488);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65353992379259);
        point.setLng(114.0778616679387);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653536917858514);
        point.setLng(114.0778569987431);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653525913279484);
        point.setLng(114.07785499702292);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653518410381377);
        point.setLng(114.0778538292818);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653514739155813);
        point.setLng(114.07785049404119);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65350823722529);
        point.setLng(114.07784999336548);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653500566109003);
        point.setLng(114.0778474916127);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65349572474828);
        point.setLng(114.07784132154298);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653485885752055);
        point.setLng(114.07783815264678);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653487550302522);
        point.setLng(114.077835985004);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653484883077212);
        point.setLng(114.0778359848294);
        pointArrayList.add(point);
        point = new Point();




        // About 3.83e-6 south (roughly 0.43 m) and 6.67e-6 east (roughly 0.69 m) of the previous
        // entry. The next entry swings back.
        point.setLat(22.653481056525884);
        point.setLng(114.07784265458356);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653484885732198);
        point.setLng(114.07783831933143);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65348989379526);
        point.setLng(114.07784448941295);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653487722693068);
        point.setLng(114.07784098751895);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653487554853783);
        point.setLng(114.07783998700732);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653495382242358);
        point.setLng(114.07783331751423);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653505038413382);
        point.setLng(114.07782231263269);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653507365783348);
        point.setLng(114.0778166432758);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653505374852408);
        point.setLng(114.07782498065855);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653510710631252);
        point.setLng(114.07782614825939);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653515561288902);
        point.setLng(114.07784048909095);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65351824254265);
        point.setLng(114.07785282877079);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653514751284128);
        point.setLng(114.0778611660411);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65352159002775);
        point.setLng(114.07786466823731);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653527430455437);
        point.setLng(114.07786983786642);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653535266945372);
        point.setLng(114.07787117237835);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653537269826472);
        point.setLng(114.07787334025761);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653542439280173);
        point.setLng(114.07787484134458);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65354127180092);
        point.setLng(114.07787434101864);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653545110103384);
        point.setLng(114.07787800976608);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65355111987993);
        point.setLng(114.07788551389969);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65355745984011);
        point.setLng(114.07789018330728);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653558627319033);
        point.setLng(114.07789068363284);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653565136250293);
        point.setLng(114.07789735404636);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65356947843717);
        point.setLng(114.07790435781517);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653575319801696);
        point.setLng(114.07791036118248);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653579832278016);
        point.setLng(114.07792053319845);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653579001794345);
        point.setLng(114.07792320113556);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653580342021776);
        point.setLng(114.07792903745347);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65358200865984);
        point.setLng(114.07792870406375);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653585505046813);
        point.setLng(114.07792486905576);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653591498554498);
        point.setLng(114.07791803271981);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6535989918073);
        point.setLng(114.07791069623116);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6535971624387);
        point.setLng(114.07791453135083);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653602160461467);
        point.setLng(114.07791186368543);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653609502705827);
        point.setLng(114.07791836739734);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653614341211128);
        point.setLng(114.07792203620265);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653618007512346);
        point.setLng(114.07792103594583);
        pointArrayList.add(point);
        point = new Point();




        // About 1.00e-5 south of the previous entry (roughly 1.11 m), then the next entries move
        // back north in small steps.
        point.setLat(22.653608012220133);
        point.setLng(114.07792703827175);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653609678102267);
        point.setLng(114.07792603788421);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653610675476916);
        point.setLng(114.07792353670783);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65361184295518);
        point.setLng(114.07792403703262);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653618180073195);
        point.setLng(114.0779262051902);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65361851687801);
        point.setLng(114.07792920670181);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65362084767689);
        point.setLng(114.07792653886368);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653626513074652);
        point.setLng(114.07792437149182);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653631843934892);
        point.setLng(114.07792120360104);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65363068363877);
        point.setLng(114.07792703975582);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653633192665904);
        point.setLng(114.07793454364294);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653635361676056);
        point.setLng(114.07793621127853);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65363352361296);
        point.setLng(114.07793237592271);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653632197179054);
        point.setLng(114.07793871231156);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65364236559953);
        point.setLng(114.07793837947851);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653651537777115);
        point.setLng(114.07794154831609);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653653709808466);
        point.setLng(114.07794588393998);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653656379300347);
        point.setLng(114.07794788510596);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653658719353675);
        point.setLng(114.0779533879841);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653664221828492);
        point.setLng(114.07795455558882);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653664392871747);
        point.setLng(114.0779583908315);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653660729588456);
        point.setLng(114.07796205907334);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653657731035292);
        point.setLng(114.07796389311764);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653657724052096);
        point.setLng(114.07795772339821);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653662892179693);
        point.setLng(114.0779580572349);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653666721975174);
        point.setLng(114.07795422225405);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65366755510569);
        point.setLng(114.07795388881014);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65367540065181);
        point.setLng(114.07796322727775);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653677911742335);
        point.setLng(114.07797256539203);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65368074925397);
        point.setLng(114.07797573380985);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653694258874978);
        point.setLng(114.07798173765892);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65369292243314);
        point.setLng(114.07797923633635);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653696918179435);
        point.setLng(114.07797473437398);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653696752986836);
        point.setLng(114.07797606835554);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65369458699746);
        point.setLng(114.077977068708);
        pointArrayList.add(point);
        point = new Point();




        // Latitude drops about 4.00e-5 from the previous entry (roughly 4.45 m), while longitude
        // falls only about 4.0e-6.
        point.setLat(22.653654574081944);
        point.setLng(114.07797306411155);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653631736149713);
        point.setLng(114.07797322936563);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653620070243857);
        point.setLng(114.07797606333585);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653619226548393);
        point.setLng(114.0779670588305);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653612396122032);
        point.setLng(114.0779708936126);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65362858748887);
        point.setLng(114.07798973731038);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653626772617326);
        point.setLng(114.0780064120784);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653619619327976);
        point.setLng(114.07801958476144);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653616968668246);
        point.setLng(114.07803425846836);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653621293310454);
        point.setLng(114.07802575457198);
        pointArrayList.add(point);
        point = new Point();




        // About 2.58e-5 south (roughly 2.88 m) of the previous entry, with longitude down about
        // 4.3e-6.
        point.setLat(22.653595449666472);
        point.setLng(114.07802141741489);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653584961207468);
        point.setLng(114.07803358937879);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65356427947976);
        point.setLng(114.07802408335326);
        pointArrayList.add(point);
        point = new Point();




        // About 1.05e-5 south (roughly 1.16 m) and 3.48e-5 east (roughly 3.58 m) of the previous
        // entry, about 3.8 m in all.
        point.setLat(22.653553816601047);
        point.setLng(114.07805893311038);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653559647208308);
        point.setLng(114.07805543177561);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653555477035727);
        point.setLng(114.07805309702465);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65354617200787);
        point.setLng(114.07807994289662);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65354435068648);
        point.setLng(114.07809094815734);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653537373808255);
        point.setLng(114.07811279169539);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653535051803573);
        point.setLng(114.07812329666262);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653546900741606);
        point.setLng(114.07813496978687);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653552912869422);
        point.setLng(114.0781446415501);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.6535509197574);
        point.setLng(114.07815114457954);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653546428179727);
        point.setLng(114.07815948166706);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65354093264491);
        point.setLng(114.07816448373468);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65353793594802);
        point.setLng(114.07816798523696);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653535267412025);
        point.setLng(114.07816681782951);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65353676098553);
        point.setLng(114.07816081501498);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653542590110003);
        point.setLng(114.07815597971596);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653539755059096);
        point.setLng(114.0781549790446);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653539752249312);
        point.setLng(114.07815247782976);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653538084296734);
        point.setLng(114.0781516439823);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653542245466472);
        point.setLng(114.07814597483349);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653538406645065);
        point.setLng(114.07814180588917);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65353457082175);
        point.setLng(114.07814030490839);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65354073147044);
        point.setLng(114.07813380214844);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653549057925403);
        point.setLng(114.07812613229329);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653552223567953);
        point.setLng(114.07812463176973);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653542710510553);
        point.setLng(114.07811479302022);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653535535587526);
        point.setLng(114.0781087896235);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65352785624094);
        point.setLng(114.07809895098669);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653512507114744);
        point.setLng(114.07808777785797);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65350499333357);
        point.setLng(114.07807693873279);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653501477753732);
        point.setLng(114.078063765387);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653498462082947);
        point.setLng(114.07805042531729);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653498945067597);
        point.setLng(114.07803525123396);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653508270380655);
        point.setLng(114.07802641416804);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653510773163408);
        point.setLng(114.07802841531553);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653527277373588);
        point.setLng(114.0780290833904);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653538111282842);
        point.setLng(114.07802758336193);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65354461415087);
        point.setLng(114.07802891777665);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653546105428514);
        point.setLng(114.07802091393873);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653558089484648);
        point.setLng(114.07800457334544);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653567405926566);
        point.setLng(114.07798789906705);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65358289842673);
        point.setLng(114.07797839538902);
        pointArrayList.add(point);
        point = new Point();




        // About 3.08e-5 north (roughly 3.43 m) and 1.37e-5 west (roughly 1.40 m) of the previous
        // entry.
        point.setLat(22.65361372275359);
        point.setLng(114.0779647239825);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65362737454164);
        point.setLng(114.07794905045212);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653647194467695);
        point.setLng(114.07793354406327);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653662843251066);
        point.setLng(114.07791486914935);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653683163259473);
        point.setLng(114.07789936276825);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653704319605254);
        point.setLng(114.0778863576769);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653722972578908);
        point.setLng(114.07787085116583);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65373729035243);
        point.setLng(114.07785451060967);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653739769453914);
        point.setLng(114.07783566801392);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653758424670876);
        point.setLng(114.07782216246905);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653781748475335);
        point.setLng(114.07780949097295);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65378973857123);
        point.setLng(114.07779931972215);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653794064456257);
        point.setLng(114.07779198298509);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653810566019118);
        point.setLng(114.07779031656032);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653818060752883);
        point.setLng(114.07778431403203);
        pointArrayList.add(point);
        point = new Point();




        // This latitude, 22.653821061192485, is the largest in the whole list, so it sets the
        // northern edge of any bounding box. Taken with the smallest latitude, the list spans
        // about 0.01155 degrees north to south, roughly 1.29 km.
        point.setLat(22.653821061192485);
        point.setLng(114.0777841474779);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65381739109572);
        point.setLng(114.07778181272982);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65380855172718);
        point.setLng(114.07777814363837);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653798881511236);
        point.setLng(114.07777680900055);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.65380138412673);
        point.setLng(114.07777864342097);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653807888341756);
        point.setLng(114.07778114510549);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653812891671635);
        point.setLng(114.0777831464398);
        pointArrayList.add(point);
        point = new Point();




        point.setLat(22.653813555627508);
        point.setLng(114.07778064522475);
        pointArrayList.add(point);
        point = new Point();




        // Last entry. It lies about 0.011442 degrees north (roughly 1,274 m) and 0.004746 degrees
        // west (roughly 488 m) of index 0. On a flat approximation the two ends are about 1.36 km
        // apart.
        point.setLat(22.653803878758588);
        point.setLng(114.07777347431525);
        // Final append. After it the list holds every point above, in source order, and nothing
        // else is added.
        pointArrayList.add(point);




        // Hands the caller the list built by this call. No reference is kept here, so the caller
        // owns it, and changes to the list or its points stay local to that caller.
        return pointArrayList;
    }

}
