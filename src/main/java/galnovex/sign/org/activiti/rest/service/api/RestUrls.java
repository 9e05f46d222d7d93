/*
 * Holds REST resource addresses as arrays of path segments, grouped by resource, and turns one
 * array into a relative url string. Most groups share one shape: a collection, an item ending in
 * the {0} id, and a "query" segment, with batch-save or batch-insert added for some. A few last
 * segments embed a query string with placeholders, and the same substitution fills those.
 */
package galnovex.sign.org.activiti.rest.service.api;

/**
 * Relative urls of the REST resources, each given as its path segments. {0}, {1} … stand for the
 * parameters of createRelativeResourceUrl. The urls have no leading "/": the server, ending in
 * "service/", goes in front of them.
 */
public final class RestUrls {

	// Management
	public static final String[] URL_PROPERTIES_COLLECTION = { "management", "properties" };
	public static final String[] URL_ENGINE_INFO = { "management", "engine" };
	public static final String[] URL_JOB_COLLECTION = { "management", "jobs" };
	public static final String[] URL_JOB = { "management", "jobs", "{0}" };
	/**
	 * This appends a sub-resource to the item path: with "j7" it becomes
	 * "management/jobs/j7/exception-stacktrace".
	 */
	public static final String[] URL_JOB_EXCEPTION_STRACKTRACE = { "management", "jobs", "{0}", "exception-stacktrace" };

	// History
	public static final String[] URL_HISTORIC_PROCESS_INSTANCES = { "history", "historic-process-instances" };
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE = { "history", "historic-process-instances", "{0}" };

	// Form data
	public static final String[] URL_FORM_DATA = { "form", "form-data" };
	/**
	 * One segment holds two placeholders: createRelativeResourceUrl(URL_FORM_DATA1, "T", "P")
	 * gives "bpm/form-data?tableName=T&pkValue=P". The values are inserted without URL encoding.
	 */
	public static final String[] URL_FORM_DATA1 = { "bpm", "form-data?tableName={0}&pkValue={1}" };
	public static final String[] URL_FORM_DATA2 = { "bpm", "form-data", "query" };
	public static final String[] URL_FORM_SUBMIT_BPM = { "bpm", "form-data" };

	// Forms and form fields
	public static final String[] URL_FORM_COLLECTION_BPM = { "bpm", "forms" };
	public static final String[] URL_FORM_BPM = { "bpm", "forms", "{0}" };
	public static final String[] URL_FORM_QUERY_BPM = { "bpm", "forms", "query" };
	/**
	 * The query string sits inside the last segment, so the join puts it straight after "bpm/":
	 * modelId "m1" gives "bpm/forms?modelId=m1".
	 */
	public static final String[] URL_FORM_MODEL_BPM = { "bpm", "forms?modelId={0}" };
	public static final String[] URL_FORMFIELD_COLLECTION_BPM = { "bpm", "form-fields" };
	public static final String[] URL_FORMFIELD_BPM = { "bpm", "form-fields", "{0}" };
	public static final String[] URL_FORMFIELD_QUERY_BPM = { "bpm", "form-fields", "query" };
	public static final String[] URL_FORM_TEMPLATE_BPM = { "bpm", "form-templates", "{0}" };

	// Users
	public static final String[] URL_USER_COLLECTION_BPM = { "bpm", "users" };
	public static final String[] URL_USER_BPM = { "bpm", "users", "{0}" };
	/**
	 * The literal "query" segment stands where URL_USER_BPM puts the id.
	 */
	public static final String[] URL_USER_QUERY_BPM = { "bpm", "users", "query" };
	public static final String[] URL_USER_BATCH_BPM = { "bpm", "users", "batch-save" };
	public static final String[] URL_USER_BATCH_BPM_INSERT = { "bpm", "users", "batch-insert" };
	public static final String[] URL_USER_USERCODE_BPM = { "bpm", "users", "query-by-code" };
	/**
	 * The code travels as a query parameter on the collection rather than as a path segment: "abc"
	 * gives "bpm/users?code=abc".
	 */
	public static final String[] URL_USER_USERCODECHECK_BPM = { "bpm", "users?code={0}" };

	// Orgs
	public static final String[] URL_ORG_COLLECTION_BPM = { "bpm", "orgs" };
	public static final String[] URL_ORG_BPM = { "bpm", "orgs", "{0}" };
	public static final String[] URL_ORG_QUERY_BPM = { "bpm", "orgs", "query" };
	public static final String[] URL_ORG_BATCH_BPM_SAVE = { "bpm", "orgs", "batch-save" };
	public static final String[] URL_ORG_BATCH_BPM_INSERT = { "bpm", "orgs", "batch-insert" };

	// User groups
	public static final String[] URL_USERGROUP_COLLECTION_BPM = { "bpm", "user-groups" };
	public static final String[] URL_USERGROUP_BPM = { "bpm", "user-groups", "{0}" };
	public static final String[] URL_USERGROUP_QUERY_BPM = { "bpm", "user-groups", "query" };
	public static final String[] URL_USERGROUP_BATCH_BPM = { "bpm", "user-groups", "batch-save" };

	// User links
	public static final String[] URL_USERLINK_COLLECTION_BPM = { "bpm", "user-links" };
	public static final String[] URL_USERLINK_BPM = { "bpm", "user-links", "{0}" };
	public static final String[] URL_USERLINK_QUERY_BPM = { "bpm", "user-links", "query" };
	public static final String[] URL_USERLINK_BATCH_BPM = { "bpm", "user-links", "batch-save" };

	// Tenants and tenant links
	public static final String[] URL_TENANT_COLLECTION_BPM = { "bpm", "tenants" };
	public static final String[] URL_TENANT_BPM = { "bpm", "tenants", "{0}" };
	public static final String[] URL_TENANT_QUERY_BPM = { "bpm", "tenants", "query" };
	public static final String[] URL_TENANTLINK_COLLECTION_BPM = { "bpm", "tenant-links" };
	public static final String[] URL_TENANTLINK_BPM = { "bpm", "tenant-links", "{0}" };
	public static final String[] URL_TENANTLINK_QUERY_BPM = { "bpm", "tenant-links", "query" };

	// Agents
	public static final String[] URL_AGENT_COLLECTION_BPM = { "bpm", "agents" };
	public static final String[] URL_AGENT_BPM = { "bpm", "agents", "{0}" };
	public static final String[] URL_AGENT_QUERY_BPM = { "bpm", "agents", "query" };

	// Posts and basic data
	public static final String[] URL_POST_COLLECTION_BPM = { "bpm", "posts" };
	public static final String[] URL_POST_BPM = { "bpm", "posts", "{0}" };
	public static final String[] URL_POST_QUERY_BPM = { "bpm", "posts", "query" };
	public static final String[] URL_BASICDATA_COLLECTION_BPM = { "bpm", "basic-data" };
	public static final String[] URL_BASICDATA_BPM = { "bpm", "basic-data", "{0}" };

	// Categories
	public static final String[] URL_CATEGORY_BPM_COLLECTION = { "bpm", "categories" };
	public static final String[] URL_CATEGORY_BPM = { "bpm", "categories", "{0}" };
	public static final String[] URL_CATEGORY_BPM_QUERY = { "bpm", "categories", "query" };

	// Free flow
	public static final String[] URL_FREEFLOW_ADDACTIVITY = { "bpm", "free-flow", "activities" };
	public static final String[] URL_FREEFLOW_ADDMULTIACTIVITY = { "bpm", "free-flow", "multi-activities" };
	public static final String[] URL_FREEFLOW_BINDFORMINSTANCE = { "bpm", "free-flow", "form-instances" };
	public static final String[] URL_FREEFLOW_BINDFORMASSIGNEES = { "bpm", "free-flow", "form-assignees" };
	/**
	 * This query segment hangs under form-assignees and reads
	 * "bpm/free-flow/form-assignees/query".
	 */
	public static final String[] URL_FREEFLOW_GETFORMASSIGNEES = { "bpm", "free-flow", "form-assignees", "query" };

	/**
	 * The private constructor means only the constants and the static builder are ever used.
	 */
	private RestUrls() {
	}

	/**
	 * Joins the segments with "/" and puts each parameter in place of its {index}.
	 */
	public static String createRelativeResourceUrl(String[] segments, Object... parameters) {
		// Segments are joined before any substitution, so placeholders are found in the whole
		// string. For example, URL_JOB becomes "management/jobs/{0}".
		StringBuilder url = new StringBuilder();
		for (int i = 0; i < segments.length; i++) {
			// The i > 0 test keeps the separator away from the front of the result.
			if (i > 0) {
				url.append('/');
			}
			url.append(segments[i]);
		}
		String result = url.toString();
		// Parameter i replaces every "{i}" through String.replace, in order of index.
		// String.valueOf turns a null parameter into "null", extra parameters change nothing, and
		// a missing parameter leaves its "{i}" in place. If a value itself contains a later token
		// such as "{1}", that later pass rewrites it too.
		for (int i = 0; i < parameters.length; i++) {
			result = result.replace("{" + i + "}", String.valueOf(parameters[i]));
		}
		return result;
	}
}
