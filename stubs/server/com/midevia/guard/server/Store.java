// Replacement for the app's backend, which can't be had here: its in-memory state, loaded from seed.json.
package com.midevia.guard.server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend, which can't be had here: its in-memory state (users, experts,
 * tags, articles, plans, orders, service works, notifications, baby archives, addresses, follows,
 * SMS codes, tokens, uploaded objects), loaded from seed.json. The model classes' fields are the
 * seed file's keys. Not thread-safe: GuardServer locks it around every request.
 */
class Store {
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    static final String DATE = "yyyy-MM-dd";

    static class User {
        String id, phone, nickname, picUrl, openid, wxAccessToken;
        boolean deletionRequested;
    }

    static class Tag {
        long id;
        String name;
    }

    static class Doctor {
        String id, realName, roleDesc, introduce, personalIntroduction, picUrl;
        List<Long> tagIds = new ArrayList<>();
        double price, latitude, longitude;
        int serviceNum, platformAuthStatus, goodComments, comments;
    }

    static class Article {
        String id, title, publishName, picUrl;
        int type, width, height;
    }

    static class Action {
        String id, actionName, imgUrl, videoUrl;
        int trainsTime, restTime;
    }

    static class Step {
        String actionId;
        int groupNum, num;
    }

    static class Programme {
        String id;
        List<Step> steps = new ArrayList<>();
    }

    static class Baby {
        String userId, name, height, weight, birthday;
        long id;
        int sex;
    }

    static class Address {
        String userId, id, contact, phone, provinceName, cityName, cityCode, areaName, address,
                addressExpand, latitude, longitude;
        int gender;
    }

    static class QuestionInfo {
        String userId, id, questionDesc, tagInfo, imgs;
    }

    /** A service package bought with an order of source 2. */
    static class Pkg {
        String desc, programmeId;
        List<Long> tagIds = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        int count;
    }

    static class Comment {
        int scope;
        String content, imgs, createTime;
    }

    static class Order {
        String orderNo, userId, professorId, amount, orderTime, invalidTime, bookingDate, bookingTimeId,
                bookingTimeDesc, addressId, questionInfoId;
        int source, status;
        long babyId;
        boolean paid;
        Pkg pkg;
        Comment comment;
        // What the booking named, copied when it was made (source 1).
        Baby baby;
        Address address;
        QuestionInfo info;
    }

    static class Answer {
        String answerDesc, imgUrls;
        List<Long> tagIds = new ArrayList<>();
    }

    static class Work {
        String id, userId, professorId, orderNo, typeName, serviceTime, endTime;
        int type, status;
        Answer answer;
    }

    static class Notice {
        String id, userId, content, notifyType, orderNo, serviceId, time;
        int isNew;
    }

    static class Follow {
        String userId, doctorId, time;
    }

    static class Dict {
        String dictType, dictLabel;
    }

    static class Banner {
        String id, title, imgUrl, linkUrl;
    }

    /** An uploaded OSS object. */
    static class Blob {
        final byte[] bytes;
        final String contentType;

        Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** An issued SMS code. */
    static class Sms {
        final String code;
        final long expires;

        Sms(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** The seed file's shape. */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Doctor> doctors = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Dict> dict = new ArrayList<>();
        List<Action> actions = new ArrayList<>();
        List<Programme> programmes = new ArrayList<>();
        List<Baby> babies = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<QuestionInfo> questionInfos = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Work> works = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
    }

    Seed data;
    final Map<String, Sms> smsCodes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> user id
    final Map<String, Long> verifiedPhones = new HashMap<>();    // phone -> when its code was verified
    final Map<String, Blob> blobs = new HashMap<>();              // path -> uploaded object
    private long nextId = 90000;
    private int orderSeq;

    /** Reloads everything from seed.json; {oss} becomes the given OSS endpoint. */
    void load(String ossEndpoint) {
        String text = resolvePlaceholders(readSeed(), ossEndpoint);
        data = new Gson().fromJson(text, Seed.class);
        smsCodes.clear();
        tokens.clear();
        verifiedPhones.clear();
        blobs.clear();
        nextId = 90000;
        orderSeq = 0;
        for (Order o : data.orders) {
            o.paid = o.status != 1 && o.status != 13;
            o.invalidTime = deadline(o);
            if (o.source == 1) {
                o.amount = String.format("%.2f", doctor(o.professorId).price);
                o.baby = baby(o.userId, o.babyId);
                o.address = address(o.userId, o.addressId);
                o.info = questionInfo(o.userId, o.questionInfoId);
            }
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    private static String resolvePlaceholders(String text, String ossEndpoint) {
        text = text.replace("{oss}", ossEndpoint);
        Matcher m = Pattern.compile("\\{(now|day)([+-]\\d+)([mhd]?)\\}").matcher(text);
        StringBuffer out = new StringBuffer();
        long now = System.currentTimeMillis();
        while (m.find()) {
            long n = Long.parseLong(m.group(2).replace("+", ""));
            String value;
            if (m.group(1).equals("day")) {
                value = format(DATE, now + n * 86400000L);
            } else {
                long unit = m.group(3).equals("m") ? 60000L : m.group(3).equals("h") ? 3600000L : 86400000L;
                value = format(DATE_TIME, now + n * unit);
            }
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }

    static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    static long parse(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME).parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Pay deadline of an unpaid order (30 min after ordering), acceptance deadline of a paid one (24 h). */
    static String deadline(Order o) {
        long from = parse(o.orderTime);
        return format(DATE_TIME, from + (o.status == 1 ? 30 * 60000L : 24 * 3600000L));
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String newOrderNo() {
        return "GD" + format("yyyyMMddHHmmss", System.currentTimeMillis()) + String.format("%03d", ++orderSeq);
    }

    // ---- look-ups (null when absent) ----

    User user(String id) {
        for (User u : data.users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : data.users) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    User userByOpenid(String openid) {
        for (User u : data.users) if (openid != null && openid.equals(u.openid)) return u;
        return null;
    }

    Doctor doctor(String id) {
        for (Doctor d : data.doctors) if (d.id.equals(id)) return d;
        return null;
    }

    Tag tag(long id) {
        for (Tag t : data.tags) if (t.id == id) return t;
        return null;
    }

    Action action(String id) {
        for (Action a : data.actions) if (a.id.equals(id)) return a;
        return null;
    }

    Programme programme(String id) {
        for (Programme p : data.programmes) if (p.id.equals(id)) return p;
        return null;
    }

    Baby baby(String userId, long id) {
        for (Baby b : data.babies) if (b.userId.equals(userId) && b.id == id) return b;
        return null;
    }

    Address address(String userId, String id) {
        for (Address a : data.addresses) if (a.userId.equals(userId) && a.id.equals(id)) return a;
        return null;
    }

    QuestionInfo questionInfo(String userId, String id) {
        for (QuestionInfo q : data.questionInfos) if (q.userId.equals(userId) && q.id.equals(id)) return q;
        return null;
    }

    Order order(String userId, String orderNo) {
        for (Order o : data.orders) if (o.userId.equals(userId) && o.orderNo.equals(orderNo)) return o;
        return null;
    }

    Order order(String orderNo) {
        for (Order o : data.orders) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    Work work(String userId, String id) {
        for (Work w : data.works) if (w.userId.equals(userId) && w.id.equals(id)) return w;
        return null;
    }

    Follow follow(String userId, String doctorId) {
        for (Follow f : data.follows) if (f.userId.equals(userId) && f.doctorId.equals(doctorId)) return f;
        return null;
    }

    <T> List<T> ofUser(List<T> all, String userId) {
        List<T> out = new ArrayList<>();
        for (T item : all) {
            if (userId.equals(ownerOf(item))) out.add(item);
        }
        return out;
    }

    private static String ownerOf(Object item) {
        if (item instanceof Baby) return ((Baby) item).userId;
        if (item instanceof Address) return ((Address) item).userId;
        if (item instanceof QuestionInfo) return ((QuestionInfo) item).userId;
        if (item instanceof Order) return ((Order) item).userId;
        if (item instanceof Work) return ((Work) item).userId;
        if (item instanceof Notice) return ((Notice) item).userId;
        if (item instanceof Follow) return ((Follow) item).userId;
        return null;
    }

    /** Tag names of the given ids as [{"name"}] (ids without a tag are skipped). */
    List<Map<String, Object>> tagNames(List<Long> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : ids) {
            Tag t = tag(id);
            if (t != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", t.name);
                out.add(m);
            }
        }
        return out;
    }
}
