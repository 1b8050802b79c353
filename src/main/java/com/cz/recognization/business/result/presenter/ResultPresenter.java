/*
 * Turns the JSON text returned by recognition into labelled text for the result screen, one field
 * per line. operateResult picks one formatter by the document kind's position. Each formatter
 * parses the reply with org.json, appends a label and a value for each field it knows, and returns
 * the joined text. Every formatter returns null when parsing or reading fails, so callers must
 * handle null. The formatters keep no state between calls; only the view passed to the constructor
 * is kept, by the base presenter.
 */
package com.cz.recognization.business.result.presenter;

import android.text.TextUtils;

import com.cz.recognization.base.BasePresenter;
import com.cz.recognization.business.result.contract.ResultContract;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultPresenter extends BasePresenter<ResultContract.IView> implements ResultContract.IPresenter {

    public ResultPresenter(ResultContract.IView view) {
        super(view);
    }

    /**
     * Maps the kind position to its formatter; for example, typePos 5 runs optBankCardInfo and
     * typePos 13 runs optOthersInfo. Changing this mapping changes which formatter every caller's
     * position reaches.
     */
    @Override
    public String operateResult(int typePos, String result) {
        String resStr = null;
        switch (typePos) {
            case 0:
                resStr = optIDInfo(result);
                break;
            case 1:
                resStr = optDriverLicenseInfo(result);
                break;
            case 2:
                resStr = optVehicleInfo(result);
                break;
            case 3:
                resStr = optBusinessLicenseInfo(result);
                break;
            case 4:
                resStr = optBusinessCardInfo(result);
                break;
            case 5:
                resStr = optBankCardInfo(result);
                break;
            case 6:
                resStr = optPassportInfo(result);
                break;
            case 7:
                resStr = optHouseHoldInfo(result);
                break;
            case 8:
                resStr = optOfficeSealInfo(result);
                break;
            case 9:
                resStr = optTaxiInfo(result);
                break;
            case 10:
                resStr = optTrainTicketInfo(result);
                break;
            case 11:
                resStr = optVehiclePlateInfo(result);
                break;
            case 12:
                resStr = optVinInfo(result);
                break;
            case 13:
                resStr = optOthersInfo(result);
                break;
            // Any position outside 0 to 13 falls through, and the method returns null, the same
            // value a failed parse gives.
            default:
                break;
        }
        return resStr;
    }

    @Override
    public String optIDInfo(String result) {
        // Stays null unless every field below was read, so a failure part-way yields null rather
        // than partial text.
        String resStr = null;
        try {
            // The inner catch logs JSON and runtime errors, and the outer catch silently swallows
            // every other Throwable. Because of this the method never throws; every formatter
            // below uses the same structure.
            try {
                // Malformed JSON throws here, which ends the method with null.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("姓名：");
                // optString returns an empty string for a missing key, so an absent field still
                // prints its label with nothing after it. For example, for {"name":"A"} the text
                // begins 姓名：A, with 民族： on the next line.
                sb.append(json.optString("name"));
                sb.append("\n");
                sb.append("民族：");
                sb.append(json.optString("nationality"));
                sb.append("\n");
                sb.append("性别：");
                sb.append(json.optString("sex"));
                sb.append("\n");
                sb.append("出生日期：");
                sb.append(json.optString("birth"));
                sb.append("\n");
                sb.append("住址：");
                sb.append(json.optString("address"));
                sb.append("\n");
                sb.append("身份证号码：");
                // The last field gets no trailing newline, so the text ends with the ID number.
                sb.append(json.optString("num"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        // Returns the built text, or null if the inner catch ran before the assignment.
        return resStr;
    }

    @Override
    public String optDriverLicenseInfo(String result) {
        String resStr = null;
        try {
            try {
                // Eight label and value lines from the parsed object, built the same way as in
                // optIDInfo.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("姓名：");
                sb.append(json.optString("name"));
                sb.append("\n");
                sb.append("驾驶证号：");
                sb.append(json.optString("num"));
                sb.append("\n");
                sb.append("驾驶证准驾车型：");
                sb.append(json.optString("vehicle_type"));
                sb.append("\n");
                sb.append("驾驶证有效期开始时间：");
                sb.append(json.optString("start_date"));
                sb.append("\n");
                sb.append("驾驶证有效期时长/有效期截止日期：");
                // The single end_date value is printed as given under a label that covers both a
                // duration and an end date.
                sb.append(json.optString("end_date"));
                sb.append("\n");
                sb.append("初次领证日期：");
                sb.append(json.optString("issue_date"));
                sb.append("\n");
                sb.append("地址：");
                sb.append(json.optString("addr"));
                sb.append("\n");
                sb.append("性别：");
                sb.append(json.optString("sex"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optVehicleInfo(String result) {
        String resStr = null;
        try {
            try {
                // Eleven lines; the addr value is printed twice, once after 使用性质 and again after
                // 注册日期.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("车牌号码：");
                sb.append(json.optString("plate_num"));
                sb.append("\n");
                sb.append("车辆类型：");
                sb.append(json.optString("vehicle_type"));
                sb.append("\n");
                sb.append("所有人名称：");
                sb.append(json.optString("owner"));
                sb.append("\n");
                sb.append("使用性质：");
                sb.append(json.optString("use_character"));
                sb.append("\n");
                sb.append("地址：");
                sb.append(json.optString("addr"));
                sb.append("\n");
                sb.append("品牌型号：");
                sb.append(json.optString("model"));
                sb.append("\n");
                sb.append("车辆识别代号：");
                sb.append(json.optString("vin"));
                sb.append("\n");
                sb.append("发动机号码：");
                sb.append(json.optString("engine_num"));
                sb.append("\n");
                sb.append("注册日期：");
                sb.append(json.optString("register_date"));
                sb.append("\n");
                sb.append("地址：");
                sb.append(json.optString("addr"));
                sb.append("\n");
                sb.append("发证日期：");
                sb.append(json.optString("issue_date"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optBusinessCardInfo(String result) {
        String resStr = null;
        try {
            try {
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                // Each of these seven fields must be a JSON array. If any one is missing or is not
                // an array, optJSONArray returns null and toString throws, so the whole card
                // yields null even though name is a plain string.
                String company = json.optJSONArray("company").toString();
                String department = json.optJSONArray("department").toString();
                String title = json.optJSONArray("title").toString();
                String cel = json.optJSONArray("tel_cell").toString();
                String tel = json.optJSONArray("tel_work").toString();
                String addr = json.optJSONArray("addr").toString();
                String email = json.optJSONArray("email").toString();
                sb.append("姓名：");
                // Unlike the other card fields, name is read as a plain string, so a missing name
                // prints as an empty value.
                sb.append(json.optString("name"));
                sb.append("\n");
                sb.append("公司：");
                // substring strips the outer brackets of the array's JSON text. So ["Acme"] prints
                // as "Acme" with its quotes kept, two entries print as "a","b", and an empty array
                // [] prints nothing.
                sb.append(company.substring(1, company.length() - 1));
                sb.append("\n");
                sb.append("部门：");
                sb.append(department.substring(1, department.length() - 1));
                sb.append("\n");
                sb.append("职位：");
                sb.append(title.substring(1, title.length() - 1));
                sb.append("\n");
                sb.append("手机：");
                sb.append(cel.substring(1, cel.length() - 1));
                sb.append("\n");
                sb.append("座机：");
                sb.append(tel.substring(1, tel.length() - 1));
                sb.append("\n");
                sb.append("地址：");
                sb.append(addr.substring(1, addr.length() - 1));
                sb.append("\n");
                sb.append("邮箱：");
                sb.append(email.substring(1, email.length() - 1));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        // Null if the reply failed to parse or any array above was missing.
        return resStr;
    }

    @Override
    public String optBankCardInfo(String result) {
        String resStr = null;
        try {
            try {
                // Four plain fields read with optString, so missing keys give empty values rather
                // than a failure.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("名称：");
                sb.append(json.optString("bank_name"));
                sb.append("\n");
                sb.append("卡号：");
                sb.append(json.optString("card_num"));
                sb.append("\n");
                sb.append("有效期：");
                sb.append(json.optString("valid_date"));
                sb.append("\n");
                sb.append("卡类型：");
                sb.append(json.optString("card_type"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optPassportInfo(String result) {
        String resStr = null;
        try {
            try {
                // Thirteen label and value lines; only malformed JSON, not a missing key, makes
                // this return null.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("签发机关：");
                sb.append(json.optString("authority"));
                sb.append("\n");
                sb.append("生日：");
                sb.append(json.optString("birth_date"));
                sb.append("\n");
                sb.append("出生地：");
                sb.append(json.optString("birth_place_raw"));
                sb.append("\n");
                sb.append("国籍：");
                sb.append(json.optString("country"));
                sb.append("\n");
                sb.append("到期日期：");
                sb.append(json.optString("expiry_date"));
                sb.append("\n");
                sb.append("发证日期：");
                sb.append(json.optString("issue_date"));
                sb.append("\n");
                sb.append("发证地址：");
                sb.append(json.optString("issue_place_raw"));
                sb.append("\n");
                sb.append("姓名英文：");
                sb.append(json.optString("name"));
                sb.append("\n");
                sb.append("姓名中文：");
                sb.append(json.optString("name_cn_raw"));
                sb.append("\n");
                sb.append("护照号码：");
                sb.append(json.optString("passport_no"));
                sb.append("\n");
                sb.append("持照人身份ID：");
                sb.append(json.optString("person_id"));
                sb.append("\n");
                sb.append("性别：");
                sb.append(json.optString("sex"));
                sb.append("\n");
                sb.append("护照类型：");
                sb.append(json.optString("type"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optHouseHoldInfo(String result) {
        String resStr = null;
        try {
            try {
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                // All eight values are read before any output, so each can be tested before it is
                // appended.
                String name = json.optString("name");
                String gender = json.optString("gender");
                String relation = json.optString("relation");
                String birthsPlace = json.optString("birth_place");
                String nation = json.optString("nation");
                String nativePlace = json.optString("native_place");
                String idcard = json.optString("idcard");
                String birthsDate = json.optString("birth_date");
                sb.append("姓名：");
                // The FailInRecognition marker a field may carry is replaced by an empty value, so
                // an unrecognised name prints as the bare label. Any other value, including an
                // empty one, is printed as it is.
                sb.append((name == null || name.equals("FailInRecognition")) ? "" : name);
                sb.append("\n");
                sb.append("性别：");
                sb.append((gender == null || gender.equals("FailInRecognition")) ? "" : gender);
                sb.append("\n");
                sb.append("户主或与户主关系：");
                sb.append((relation == null || relation.equals("FailInRecognition")) ? "" : relation);
                sb.append("\n");
                sb.append("出生地：");
                sb.append((birthsPlace == null || birthsPlace.equals("FailInRecognition")) ? "" : birthsPlace);
                sb.append("\n");
                sb.append("民族：");
                sb.append((nation == null || nation.equals("FailInRecognition")) ? "" : nation);
                sb.append("\n");
                sb.append("籍贯：");
                sb.append((nativePlace == null || nativePlace.equals("FailInRecognition")) ? "" : nativePlace);
                sb.append("\n");
                sb.append("出生日期：");
                sb.append((birthsDate == null || birthsDate.equals("FailInRecognition")) ? "" : birthsDate);
                sb.append("\n");
                sb.append("公民身份证件编号：");
                sb.append((idcard == null || idcard.equals("FailInRecognition")) ? "" : idcard);
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optOfficeSealInfo(String result) {
        String resStr = null;
        try {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // If result is absent, optJSONArray returns null and the length call below throws,
                // giving null. An empty array gives an empty string.
                JSONArray jsonArray = jsonObject.optJSONArray("result");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws if an entry is not an object, which stops the loop and
                    // discards all text gathered so far.
                    JSONObject json = jsonArray.getJSONObject(i).optJSONObject("text");
                    // The heading is written for every entry, even one without a text object, and
                    // starts with a newline, so the whole text begins with a line break.
                    sb.append("\n印章文字内容：");
                    // context is printed only when the text object exists and its value is
                    // non-empty.
                    if (json != null && !TextUtils.isEmpty(json.optString("context"))) {
                        sb.append("\n");
                        sb.append(json.optString("context"));
                    }
                    // general_text is optional. Each non-empty content value gets its own line
                    // under the current heading. For one entry with context X and contents Y and
                    // an empty one, the result is a newline, the heading, X, then Y, each on its
                    // own line.
                    JSONArray textJson = jsonArray.getJSONObject(i).optJSONArray("general_text");
                    if (textJson != null) {
                        for (int j = 0; j < textJson.length(); j++) {
                            if (!TextUtils.isEmpty(textJson.getJSONObject(j).optString("content"))) {
                                sb.append("\n");
                                sb.append(textJson.getJSONObject(j).optString("content"));
                            }
                        }
                    }
                }
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {
        }
        return resStr;
    }

    @Override
    public String optTaxiInfo(String result) {
        String resStr = null;
        try {
            try {
                // The reply's keys are the same Chinese words used as the labels, so each line
                // prints a key followed by its own value.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("实收金额：");
                sb.append(json.optString("实收金额"));
                sb.append("\n");
                sb.append("车号：");
                sb.append(json.optString("车号"));
                sb.append("\n");
                sb.append("日期：");
                sb.append(json.optString("日期"));
                sb.append("\n");
                sb.append("发票代码：");
                sb.append(json.optString("发票代码"));
                sb.append("\n");
                sb.append("发票号码：");
                sb.append(json.optString("发票号码"));
                sb.append("\n");
                sb.append("里程：");
                sb.append(json.optString("里程"));
                sb.append("\n");
                sb.append("金额：");
                sb.append(json.optString("金额"));
                sb.append("\n");
                sb.append("下车：");
                sb.append(json.optString("下车"));
                sb.append("\n");
                sb.append("上车：");
                sb.append(json.optString("上车"));
                sb.append("\n");
                sb.append("合计：");
                sb.append(json.optString("合计"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optTrainTicketInfo(String result) {
        String resStr = null;
        try {
            try {
                // Eight plain fields read with optString; a missing key gives an empty value.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("日期：");
                sb.append(json.optString("date"));
                sb.append("\n");
                sb.append("目的地：");
                sb.append(json.optString("destination"));
                sb.append("\n");
                sb.append("出发地：");
                sb.append(json.optString("origin"));
                sb.append("\n");
                sb.append("火车类型：");
                sb.append(json.optString("level"));
                sb.append("\n");
                sb.append("车号：");
                sb.append(json.optString("number"));
                sb.append("\n");
                sb.append("名字：");
                sb.append(json.optString("name"));
                sb.append("\n");
                sb.append("座位：");
                sb.append(json.optString("place"));
                sb.append("\n");
                sb.append("票价：");
                sb.append(json.optString("price"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optVehiclePlateInfo(String result) {
        String resStr = null;
        try {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Each plate adds two lines, type then number, each ending in a newline, so the
                // text keeps a trailing line break. An empty plates array gives an empty string,
                // and a missing one gives null.
                JSONArray jsonArray = jsonObject.optJSONArray("plates");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An entry that is not an object throws here and discards every plate already
                    // written.
                    JSONObject json = jsonArray.getJSONObject(i);
                    sb.append("车牌类型：");
                    sb.append(json.optString("cls_name"));
                    sb.append("\n");
                    sb.append("车牌号：");
                    sb.append(json.optString("txt"));
                    sb.append("\n");
                }
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optVinInfo(String result) {
        String resStr = null;
        try {
            try {
                // A single line holding the vin value; a missing key still gives the label with an
                // empty value.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("vin：");
                sb.append(json.optString("vin"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optOthersInfo(String result) {
        String resStr = null;
        try {
            try {
                // Reads the same six keys under the same labels as optIDInfo, so position 13 shows
                // its reply as ID card fields.
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                sb.append("姓名：");
                sb.append(json.optString("name"));
                sb.append("\n");
                sb.append("民族：");
                sb.append(json.optString("nationality"));
                sb.append("\n");
                sb.append("性别：");
                sb.append(json.optString("sex"));
                sb.append("\n");
                sb.append("出生日期：");
                sb.append(json.optString("birth"));
                sb.append("\n");
                sb.append("住址：");
                sb.append(json.optString("address"));
                sb.append("\n");
                sb.append("身份证号码：");
                sb.append(json.optString("num"));
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }

    @Override
    public String optBusinessLicenseInfo(String result) {
        String resStr = null;
        try {
            try {
                JSONObject json = new JSONObject(result);
                StringBuilder sb = new StringBuilder();
                // The values are read up front and filtered the same way as in optHouseHoldInfo,
                // except for valid_period.
                String regNum = json.optString("reg_num");
                String name = json.optString("name");
                String type = json.optString("type");
                String person = json.optString("person");
                // The reply's establish_date value is what is shown as the registration date.
                String registerDate = json.optString("establish_date");
                String validPeriod = json.optString("valid_period");
                String addr = json.optString("address");
                String capital = json.optString("capital");
                String business = json.optString("business");
                sb.append("注册号：");
                sb.append((regNum == null || regNum.equals("FailInRecognition")) ? "" : regNum);
                sb.append("\n");
                sb.append("公司名称：");
                sb.append((name == null || name.equals("FailInRecognition")) ? "" : name);
                sb.append("\n");
                sb.append("公司类型：");
                sb.append((type == null || type.equals("FailInRecognition")) ? "" : type);
                sb.append("\n");
                sb.append("公司法人：");
                sb.append((person == null || person.equals("FailInRecognition")) ? "" : person);
                sb.append("\n");
                sb.append("公司注册日期：");
                sb.append((registerDate == null || registerDate.equals("FailInRecognition")) ? "" : registerDate);
                sb.append("\n");
                sb.append("公司营业期限终止日期：");
                // valid_period has its own rule: the exact value 29991231 is shown as 长期, and the
                // FailInRecognition marker is not replaced here, so it is printed as it is.
                sb.append((validPeriod == null || validPeriod.equals("29991231")) ? "长期" : validPeriod);
                sb.append("\n");
                sb.append("公司地址：");
                sb.append((addr == null || addr.equals("FailInRecognition")) ? "" : addr);
                sb.append("\n");
                sb.append("注册资本：");
                sb.append((capital == null || capital.equals("FailInRecognition")) ? "" : capital);
                sb.append("\n");
                sb.append("经营范围：");
                sb.append((business == null || business.equals("FailInRecognition")) ? "" : business);
                resStr = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable tr) {

        }
        return resStr;
    }
}
