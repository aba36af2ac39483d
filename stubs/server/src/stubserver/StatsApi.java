/* Stand-in server (see StubServer): the statistics screens' figures, computed from the stored people (users and
 * members) with their offices, study records, poor households, party news, activities and the reports on them. */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import static stubserver.StubServer.str;

class StatsApi {

    static void register(StubServer s) {
        // 贫困户数量: 本区 (areaId) 各村户数
        s.on("/poorStatistics/getPartyStatistics", req -> {
            List<JsonObject> homes = s.table("poorHouseholds").stream()
                    .filter(h -> req.param("areaId") == null || req.param("areaId").equals(str(h, "areaId")))
                    .collect(Collectors.toList());
            return figures(homes.stream().map(h -> str(h, "village")).distinct(), v -> v,
                    v -> count(homes, h -> v.equals(str(h, "village"))), "label", "value", false);
        });
        // 党建信息数 / 活动数: 最近有记录那一年的各月
        s.on("/poorStatistics/getPartyByMonthStatistics", req -> byMonth(s, s.table("statNews"), "date"));
        s.on("/poorStatistics/getActivityByMonthStatistics", req -> byMonth(s, activities(s), "startDate"));
        // 党员排行: 每人提交的活动资料数
        s.on("/poorStatistics/getActivityByUserStatistics", req -> figures(people(s).filter(p -> reports(s, p) > 0),
                p -> str(p, "name"), p -> reports(s, p), "name", "num", true));
        // 每个活动的参与人数
        s.on("/poorStatistics/getActivityInfoStatistics", req -> figures(activities(s).stream(), a -> str(a, "title"),
                a -> (int) allReports(s).filter(r -> str(a, "id").equals(str(r.getAsJsonObject("activity"), "id")))
                        .map(r -> str(r, "userId")).distinct().count(), "title", "num", false));
        // 学习时长 / 积分: 按人, 按支部 (3 级) 和上级组织 (2 级)
        s.on("/ios/findUserListOrderByTime", req -> figures(people(s), p -> str(p, "name"), p -> studyTime(s, p),
                "key", "value", true));
        s.on("/ios/findKeyValueIntegral", req -> figures(people(s), p -> str(p, "name"), StatsApi::integral,
                "key", "value", true));
        s.on("/ios/findOfficeKeyValueTime", req -> figures(offices(s, 3), o -> str(o, "name"),
                o -> people(s).filter(p -> in(s, p, o)).mapToInt(p -> studyTime(s, p)).sum(), "key", "value", true));
        s.on("/ios/findThreeOfficeAvgIntegral", req -> avgIntegral(s, 3));
        s.on("/ios/findTwoOfficeAvgIntegral", req -> avgIntegral(s, 2));
    }

    /** Rows {key: label, value: figure} of the items, the highest figure first when ranked. */
    private static <T> JsonObject figures(Stream<T> items, Function<T, String> label, ToIntFunction<T> figure,
                                          String key, String value, boolean ranked) {
        List<JsonObject> rows = items.map(i -> {
            JsonObject row = new JsonObject();
            row.addProperty(key, label.apply(i));
            row.addProperty(value, figure.applyAsInt(i));
            return row;
        }).collect(Collectors.toList());
        if (ranked) rows.sort(Comparator.comparingInt((JsonObject r) -> r.get(value).getAsInt()).reversed());
        return StubServer.list(rows);
    }

    /** Count per month (1-12) of the rows dated in the latest year that has past news or activities. */
    private static JsonObject byMonth(StubServer s, List<JsonObject> rows, String dateKey) {
        String today = LocalDate.now().toString();
        String year = Stream.concat(s.table("statNews").stream().map(n -> str(n, "date")),
                activities(s).stream().map(a -> str(a, "startDate"))).filter(d -> d.compareTo(today) <= 0)
                .max(String::compareTo).orElse("").replaceAll("-.*", "");
        return figures(IntStream.rangeClosed(1, 12).boxed(), String::valueOf, m -> count(rows,
                r -> str(r, dateKey).startsWith(String.format("%s-%02d", year, m))), "month", "wdcont", false);
    }

    /** Average points of the people in each office of this grade. */
    private static JsonObject avgIntegral(StubServer s, int grade) {
        return figures(offices(s, grade), o -> str(o, "name"), o -> (int) Math.round(people(s).filter(p -> in(s, p, o))
                .mapToInt(StatsApi::integral).average().getAsDouble()), "key", "value", true);
    }

    private static Stream<JsonObject> people(StubServer s) {
        return Stream.concat(s.table("users").stream(), s.table("members").stream());
    }

    /** The offices of this grade that have people. */
    private static Stream<JsonObject> offices(StubServer s, int grade) {
        return s.table("statOffices").stream()
                .filter(o -> o.get("grade").getAsInt() == grade && people(s).anyMatch(p -> in(s, p, o)));
    }

    /** Whether the person belongs to the office or to one of its branches. */
    private static boolean in(StubServer s, JsonObject person, JsonObject office) {
        JsonObject own = s.find("statOffices", "id", str(person, "officeId"));
        return own != null && (own == office || str(office, "id").equals(str(own, "parentId")));
    }

    /** Our activities and those the activities area keeps. */
    private static List<JsonObject> activities(StubServer s) {
        List<JsonObject> all = new ArrayList<>(s.table("statActivities"));
        all.addAll(s.table("partyActivities"));
        return all;
    }

    private static Stream<JsonObject> allReports(StubServer s) {
        return Stream.concat(s.table("statReports").stream(), s.table("partyReports").stream());
    }

    private static int reports(StubServer s, JsonObject person) {
        return (int) allReports(s).filter(r -> str(person, "id").equals(str(r, "userId"))).count();
    }

    /** Seconds from the study records, plus what the courses area adds to the user on finishing a lesson. */
    private static int studyTime(StubServer s, JsonObject person) {
        return s.table("statStudy").stream().filter(r -> str(person, "id").equals(str(r, "userId")))
                .mapToInt(r -> r.get("time").getAsInt()).sum()
                + (person.has("studyTime") ? person.get("studyTime").getAsInt() : 0);
    }

    private static int integral(JsonObject person) {
        return person.get("integral").getAsInt();
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> p) {
        return (int) rows.stream().filter(p).count();
    }
}
